/*
 * Adds a televoting id on top of the session request's fields, and serves as the base that the
 * question-level televoting request extends.
 */
package com.alletia.bievents.datamanager.webservices.request.managertelevoting.base;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;

import java.io.UnsupportedEncodingException;

public class TelevotingRequest extends SessionRequest {

    private final int idTelevoting;

    public TelevotingRequest(Context context, int idEvent, int idSession, int idTelevoting) {
        super(context, idEvent, idSession);
        this.idTelevoting = idTelevoting;
    }

    /**
     * The leading ampersand assumes the parent string already holds its own fields; a televoting
     * id of 3 yields "&idTelevoting=3" at the end.
     */
    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields = super.encapsulateGeneralFields();
        String requestFields = String.format("&idTelevoting=%s", idTelevoting);
        return parentFields + requestFields;
    }

}
