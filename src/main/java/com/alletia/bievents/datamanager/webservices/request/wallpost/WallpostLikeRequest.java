/*
 * Builds the request that likes one wallpost. The constructor stores the event and wallpost ids,
 * and encapsulateGeneralFields appends them to the fields the base class produces. getRequestUrl
 * gives the endpoint path, and WallpostLikeResult is named as the class the response is
 * deserialized into.
 */
package com.alletia.bievents.datamanager.webservices.request.wallpost;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicWallpostRequest;
import com.alletia.bievents.datamanager.webservices.results.wallpost.WallpostLikeResult;

import java.io.UnsupportedEncodingException;

/**
 * Representa um pedido ao webservice de dar like a um wallpost
 */
public class WallpostLikeRequest extends WSMedEventsBasicWallpostRequest {

    private final int idEvent, idWallpost;

    public WallpostLikeRequest(Context context, int idEvent, int idWallpost) {
        super(context);
        this.idEvent = idEvent;
        this.idWallpost = idWallpost;
    }

    // Classes

    @Override
    public String getBasicWSResultClassName() {
        return WallpostLikeResult.class.getName();
    }

    // Guardar campos

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // The ids are appended after the base fields, joined by a leading ampersand; for example,
        // idEvent 3 and idWallpost 9 add "&idEvent=3&idWallpost=9".
        return super.encapsulateGeneralFields() + String.format("&idEvent=%s&idWallpost=%s",
                idEvent, idWallpost);
    }

    // URL

    @Override
    public String getRequestUrl(Context context) {
        return "/wallpost/like";
    }
}
