/*
 * Common parent of every request here. The constructor sets HTTPS, JSON sending, the base URL
 * stored in MEPreferences, the UI locale and the API version. Subclasses add their own fields and
 * override getRequestUrl and getBasicWSResultClassName. get() turns the whole object, subclass
 * fields included, into JSON with Gson.
 */
package com.alletia.bievents.datamanager.webservices.request.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.bievents.datamanager.webservices.WSConstants;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.sdatamanager.webservices.SDataManager;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.security.Authorization;

import java.io.UnsupportedEncodingException;

public class WSMedEventsBasicRequest extends WSRequestParams {

    private String lang;
    private int ver;


    protected WSMedEventsBasicRequest(Context context) {
        // The parent receives null, and every setting is applied through the setters below.
        super(null);

        if ( !TextUtils.isEmpty("") && !TextUtils.isEmpty("") ) {
            setAuthorization(new Authorization("", ""));
        }

        setUriType(SDataManager.HttpType.HTTPS);
        this.lang = SFragmentActivity.getLocale(context);
        this.ver = WSConstants.WS_VERSION;
        // The base URL comes from stored preferences rather than from WSConstants.URL_WS.
        setUrlBase( MEPreferences.getUrlWs(context) );
        setSendAsJSON(true);
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * Gson serializes every non-transient instance field of the runtime class and its
     * superclasses, so a LoginRequest yields keys such as strUsername, strPwd, strTimeZone, lang
     * and ver.
     */
    public String get(){
        return new Gson().toJson(this);
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // Contributes no general fields at this level; SessionRequest appends its ids to this
        // value.
        return null;
    }

    @Override
    public String getBasicWSResultClassName() {
        // Default result type for subclasses that do not name their own, such as LogoutRequest and
        // CheckPincodeRequest.
        return BasicMedEventsResult.class.getName();
    }
}
