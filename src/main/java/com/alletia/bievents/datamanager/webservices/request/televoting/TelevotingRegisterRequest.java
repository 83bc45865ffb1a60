/*
 * Registers an alias for televoting in a session. The event id and session id go to
 * SessionRequest, and the alias is kept here. encapsulateGeneralFields appends the URL-encoded
 * alias after the parent's fields, while the other overrides supply the result class name and
 * relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingRegisterResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TelevotingRegisterRequest extends SessionRequest {
    private final String strAlias;

    public TelevotingRegisterRequest(Context context, int idEvent, int idSession, String strAlias) {
        super(context, idEvent, idSession);
        this.strAlias = strAlias;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // The alias is form-encoded as UTF-8, so spaces become plus signs and reserved characters
        // become percent escapes. For example, "Ana M&Co" becomes &strAlias=Ana+M%26Co. A null
        // alias makes URLEncoder.encode throw NullPointerException.
        return super.encapsulateGeneralFields() + String.format("&strAlias=%s", URLEncoder.encode(strAlias, "utf-8"));
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingRegisterResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/televoting/register";
    }
}
