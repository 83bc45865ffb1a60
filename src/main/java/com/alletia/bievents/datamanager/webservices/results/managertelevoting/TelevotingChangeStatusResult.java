package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedidos aos webserviÃ§es, de pedido de alterar
 * o status de um televoting
 */
public class TelevotingChangeStatusResult extends BasicMedEventsResult {

    private int idTelevoting;
    private Televoting.TelevotingStatus status;

    // Getter's

    public int getIdTelevoting() {
        // This is 0 when absent from the response, because it is a primitive int.
        return idTelevoting;
    }

    /**
     * This is null if the response has no status or has a value matching no TelevotingStatus
     * constant.
     */
    public Televoting.TelevotingStatus getStatus() {
        return status;
    }
}
