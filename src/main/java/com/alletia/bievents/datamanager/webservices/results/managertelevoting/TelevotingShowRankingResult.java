package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

/**
 * Representa o resultado de pedidos aos webserviÃ§es, quanto ao pedido de mostrar
 * o ranking de participantes de um televoting
 */
public class TelevotingShowRankingResult extends BasicMedEventsResult {

    private List<Ranking> arrayRanking;

    // Getter's

    public List<Ranking> getArrayRanking() {
        // This may be null, because unlike getArrayTelevoting there is no empty-list default.
        return arrayRanking;
    }
}
