package com.alletia.bievents.datamanager.webservices.results.event;

import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui a lista
 * de documentos de um evento
 */
public class EventDocumentListResult extends BasicMedEventsResult {

    // Class
    private List<Document> arrayDocument;

    /**
     * The getter name differs, but the field arrayDocument must keep its name. This may return
     * null.
     */
    public List<Document> getDocuments() {
        return arrayDocument;
    }
}
