package com.alletia.bievents.datamanager.webservices.results.managertelevoting;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de pedidos aos webserviÃ§es, quanto ao pedido de enviar
 * um evento para os todos os participantes, informando-lhe que o televoting estÃ¡ a
 * comeÃ§ar
 */
public class TelevotingWaitForParticipantsResult extends BasicMedEventsResult {

    private int idTelevoting;
    private int numRegistered;
    private int total;

    // Getter's

    public int getIdTelevoting() {
        return idTelevoting;
    }

    /**
     * These are raw counts, for example 12 registered of a total of 40. Both are 0 when missing,
     * so check total before dividing.
     */
    public int getNumRegistered() {
        return numRegistered;
    }

    public int getTotal() {
        return total;
    }
}
