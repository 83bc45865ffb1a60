package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

/**
 * Representa o resultado de pedidos aos webserviÃ§es, quanto ao pedido de mostrar
 * o resultado de televoting de uma pergunta/prova
 */
public class TelevotingShowResultResult extends BasicMedEventsResult {

    private List<Result> arrayResult;

    // Getter's

    public List<Result> getArrayResult() {
        // This may be null when arrayResult is absent, because there is no empty-list fallback.
        return arrayResult;
    }
}
