package com.alletia.bievents.datamanager.webservices.results.event;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui a lista
 * de eventos
 */
public class EventListResult extends BasicMedEventsResult {

    // Class
    private List<Event> arrayEvent;

    public List<Event> getEvents() {
        // This is never null, but a fresh empty list is returned on each call when the field is
        // missing, so additions to it are lost.
        return arrayEvent == null ? new ArrayList<Event>() : arrayEvent;
    }
}
