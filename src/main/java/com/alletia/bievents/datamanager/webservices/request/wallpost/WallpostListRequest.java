/*
 * Requests the wallposts of one event. The event id given to the constructor is appended by
 * encapsulateGeneralFields to the base class fields, and the response from the path in
 * getRequestUrl is read as WallpostListResult.
 */
package com.alletia.bievents.datamanager.webservices.request.wallpost;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicWallpostRequest;
import com.alletia.bievents.datamanager.webservices.results.wallpost.WallpostListResult;

import java.io.UnsupportedEncodingException;

/**
 * Representa um pedido ao webservice para obter lista de wallposts
 */
public class WallpostListRequest extends WSMedEventsBasicWallpostRequest {

    private final int idEvent;

    public WallpostListRequest(Context context, int idEvent) {
        super(context);
        this.idEvent = idEvent;
    }

    // Classes

    @Override
    public String getBasicWSResultClassName() {
        return WallpostListResult.class.getName();
    }

    // Guardar campos

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // For example, idEvent 12 adds "&idEvent=12" right after the base fields.
        return super.encapsulateGeneralFields() + String.format("&idEvent=%s", idEvent);
    }

    // URL

    @Override
    public String getRequestUrl(Context context) {
        return "/wallpost/list";
    }
}
