package com.alletia.bievents.datamanager.webservices.results.event;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui o detalhe
 * de um evento
 */
public class EventDetailResult extends BasicMedEventsResult {

    private Event event;

    // Getter's

    public Event getEvent() {
        // Unlike the list results with fallbacks, there is no null guard here.
        return event;
    }
}
