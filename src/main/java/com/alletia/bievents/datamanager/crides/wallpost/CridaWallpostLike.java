/*
 * Likes one wall post of an event through the web service and passes the post to a listener, first
 * from the local database and then after the server replies. The constructor starts the work
 * through the inherited execute(), and the hooks share the wallpost field: prepareCache loads it
 * from the database, readResult replaces it with the server's copy and saveData swaps it for the
 * stored row.
 */
package com.alletia.bievents.datamanager.crides.wallpost;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.webservices.request.wallpost.WallpostLikeRequest;
import com.alletia.bievents.datamanager.webservices.results.wallpost.WallpostLikeResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaWallpostLike extends MedEventsCrida {
    private final int idEvent;
    private final int idWallpost;
    /**
     * Not final because the hooks overwrite it in turn; it stays null until prepareCache or
     * readResult assigns it.
     */
    private Wallpost wallpost;
    private final DatamanagerMedEvents.WallpostLikeListener listener;

    public CridaWallpostLike(Context context, int idEvent, int idWallpost, DatamanagerMedEvents.WallpostLikeListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.idWallpost = idWallpost;
        this.listener = listener;
        // Called last so that idEvent, idWallpost and the listener are set before any hook reads
        // them.
        execute();
    }

    @Override
    protected void readFromCache() {
        // A post that is not in the database leaves this null, and then no cache callback fires.
        if (this.wallpost != null) {
            this.listener.onCache(this.wallpost);
        }
    }

    @Override
    protected void prepareCache() {
        this.wallpost = DatamanagerMedEvents.getWallpost(this.mContext, this.idEvent, this.idWallpost);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new WallpostLikeRequest(this.mContext, this.idEvent, this.idWallpost);
    }

    @Override
    protected void readResult(BasicWSResult basicWSResult) {
        this.wallpost = ((WallpostLikeResult) basicWSResult).getWallpost();
    }

    @Override
    protected void saveData() {
        DatamanagerMedEvents.saveWallpost(this.mContext, this.idEvent, this.wallpost);
        // Reloads by the requested idWallpost, so onSuccess reports the row as stored rather than
        // the raw response.
        this.wallpost = DatamanagerMedEvents.getWallpost(this.mContext, this.idEvent, this.idWallpost);
    }

    @Override
    protected void onError(String s) {
        this.listener.onError(s);
    }

    @Override
    protected void onSuccess() {
        this.listener.onReceived(this.wallpost);
    }
}
