/*
 * Loads the wall posts of one event and passes them to a listener, first from the local database
 * and then after the web service answers. The constructor starts the work through the inherited
 * execute(), and the hooks share the wallposts field: prepareCache loads it from the database,
 * readResult replaces it with the server's list and saveData swaps it for what the store returns
 * after saving.
 */
package com.alletia.bievents.datamanager.crides.wallpost;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.webservices.request.wallpost.WallpostListRequest;
import com.alletia.bievents.datamanager.webservices.results.wallpost.WallpostListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaWallpostList extends MedEventsCrida {
    private List<Wallpost> wallposts;
    private final int idEvent;
    private final DatamanagerMedEvents.WallpostListListener listener;

    public CridaWallpostList(Context context, int idEvent, DatamanagerMedEvents.WallpostListListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.listener = listener;
        // Called last so that idEvent and the listener are set before any hook reads them.
        execute();
    }

    @Override
    protected void readFromCache() {
        // A null list and an empty list both count as no cache, so onCache is not called for an
        // event with no stored posts.
        if (this.wallposts != null && !this.wallposts.isEmpty()) {
            this.listener.onCache(this.wallposts);
        }
    }

    @Override
    protected void prepareCache() {
        this.wallposts = DatamanagerMedEvents.getWallposts(this.mContext, this.idEvent);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new WallpostListRequest(this.mContext, this.idEvent);
    }

    @Override
    protected void readResult(BasicWSResult basicWSResult) {
        this.wallposts = ((WallpostListResult) basicWSResult).getArrayWallpost();
    }

    @Override
    protected void saveData() {
        DatamanagerMedEvents.saveWallposts(this.mContext, this.idEvent, this.wallposts);
        // Re-reads the whole event list from the store, so onReceived gets the stored rows rather
        // than the parsed response.
        this.wallposts = DatamanagerMedEvents.getWallposts(this.mContext, this.idEvent);
    }

    @Override
    protected void onError(String s) {
        this.listener.onError(s);
    }

    @Override
    protected void onSuccess() {
        this.listener.onReceived(this.wallposts);
    }
}
