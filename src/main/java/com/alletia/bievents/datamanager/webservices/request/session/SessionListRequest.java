/*
 * Defines a logged-in call that lists the sessions of an event, optionally narrowed to a set of
 * category ids. The constructor normalises the category array. The overrides give the base request
 * type the result class name and relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.session;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionListResult;

public class SessionListRequest extends WSMedEventsBasicLoggedInRequest {

    private final int idEvent;
    private final int[] arrayIdCategory;

    public SessionListRequest(Context context, int idEvent, int[] arrayIdCategory) {
        super(context);
        this.idEvent = idEvent;
        // A single-element array holding 0 means no category filter and becomes an empty array.
        // For example, {0} becomes {}, while {3} and {0, 3} are kept as given. A null array throws
        // NullPointerException when length is read.
        if (arrayIdCategory.length == 1 && arrayIdCategory[0] == 0) {
            this.arrayIdCategory = new int[0];
        } else {
            // The caller's array is kept by reference, not copied.
            this.arrayIdCategory = arrayIdCategory;
        }
    }

    @Override
    public String getBasicWSResultClassName() {
        return SessionListResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/session/list";
    }
}
