/*
 * Publishes a new wall post for an event, with a text and an optional image file, and reports the
 * server's message to a listener. The constructor starts the work through the inherited execute().
 * No cached data is shown, because readFromCache does nothing. readResult keeps both the returned
 * post and the message, saveData stores the post when one came back, and onSuccess passes on only
 * the message.
 */
package com.alletia.bievents.datamanager.crides.wallpost;

import android.content.Context;
import android.net.Uri;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.webservices.request.wallpost.WallpostPostRequest;
import com.alletia.bievents.datamanager.webservices.results.wallpost.WallpostPostResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaWallpostPost extends MedEventsCrida {
    private final String description;
    private final String fileImg;
    private final int idEvent;
    private final DatamanagerMedEvents.WallpostPostListener listener;
    private String message;
    private Wallpost wallpost;

    public CridaWallpostPost(Context context, int idEvent, String description, Uri fileImg, DatamanagerMedEvents.WallpostPostListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.description = description;
        // Only the path of the Uri is kept. A null Uri gives a null path, which is passed
        // unchanged to WallpostPostRequest as the image.
        this.fileImg = fileImg != null ? fileImg.getPath() : null;
        this.listener = listener;
        execute();
    }

    @Override
    protected void readFromCache() {
    }

    @Override
    protected WSRequestParams getRequest() {
        return new WallpostPostRequest(this.mContext, this.idEvent, this.description, this.fileImg);
    }

    @Override
    protected void readResult(BasicWSResult basicWSResult) {
        this.wallpost = ((WallpostPostResult) basicWSResult).getWallpost();
        this.message = ((WallpostPostResult) basicWSResult).getMessage();
    }

    @Override
    protected void saveData() {
        // A response without a post skips the store, and onSuccess still reports the message.
        if (this.wallpost != null) {
            DatamanagerMedEvents.saveWallpost(this.mContext, this.idEvent, this.wallpost);
            // Reloads by the id the server assigned, since this request carries no post id of its
            // own.
            this.wallpost = DatamanagerMedEvents.getWallpost(this.mContext, this.idEvent, this.wallpost.getId());
        }
    }

    @Override
    protected void onError(String s) {
        this.listener.onError(s);
    }

    @Override
    protected void onSuccess() {
        this.listener.onReceived(this.message);
    }
}
