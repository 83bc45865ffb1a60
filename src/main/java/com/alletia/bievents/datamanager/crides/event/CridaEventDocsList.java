/*
 * Loads the documents attached to one event, from the local database and from the web service. A
 * single list instance is shared by the hooks: prepareCache refills it from the database filtered
 * by onlyImportants, readResult refills it with the server's documents, and saveData stores those
 * and rereads the database. The request carries only the event id, so the important-only filter
 * applies only to the database read. The listener gets the cache through onCache when it is
 * non-empty, and the final list or an error through onReceived and onError.
 */
package com.alletia.bievents.datamanager.crides.event;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.datamanager.webservices.request.event.EventDocsListRequest;
import com.alletia.bievents.datamanager.webservices.results.event.EventDocumentListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;
import java.util.List;

public class CridaEventDocsList extends MedEventsCrida {

    private DatamanagerMedEvents.EventDocumentListListener mListener;
    /**
     * Cleared and refilled in place, never replaced, so a reference handed to the listener through
     * onCache changes when later hooks run.
     */
    private List<Document> documents = new ArrayList<>();
    private int idEvent;
    private boolean onlyImportants;

    public CridaEventDocsList(Context context, int idEvent, boolean onlyImportants, DatamanagerMedEvents.EventDocumentListListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.onlyImportants = onlyImportants;
        this.mListener = listener;
        execute();
    }

    @Override
    protected void readFromCache() {
        // An empty cache, such as for an event whose documents were never stored, produces no
        // onCache call.
        if (documents != null && !documents.isEmpty()) {
            mListener.onCache(documents);
        }
    }

    @Override
    protected void prepareCache() {
        // Clearing first keeps a reread from appending to the previous contents.
        documents.clear();
        documents.addAll(DatamanagerMedEvents.getEventDocuments(mContext, idEvent, onlyImportants));
    }

    @Override
    protected WSRequestParams getRequest() {
        return new EventDocsListRequest(mContext, idEvent);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        EventDocumentListResult res = (EventDocumentListResult)result;
        documents.clear();
        // A null document list from the server leaves the list empty instead of failing.
        if (res.getDocuments() != null) {
            documents.addAll(res.getDocuments());
        }
    }

    @Override
    protected void saveData() {
        // Stores the unfiltered server list under idEvent; the prepareCache call then rereads it
        // with the filter, so with onlyImportants true the list onSuccess delivers is the filtered
        // database read, not the full server response.
        DatamanagerMedEvents.saveDocuments(mContext, idEvent, documents);
        prepareCache();
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        mListener.onReceived(documents);
    }

}
