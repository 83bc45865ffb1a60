/*
 * Manager request that sets a new status on one televoting of a session within an event. The
 * event, session and televoting ids go to TelevotingRequest. This class only keeps the status and
 * appends it after the fields the base class builds, with TelevotingChangeStatusResult as the
 * reply type.
 */
package com.alletia.bievents.datamanager.webservices.request.managertelevoting;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingChangeStatusResult;

import java.io.UnsupportedEncodingException;

public class TelevotingChangeStatusRequest extends TelevotingRequest {
    private final Televoting.TelevotingStatus status;

    public TelevotingChangeStatusRequest(Context context,
                                         int idEvent,
                                         int idSession,
                                         int idTelevoting,
                                         Televoting.TelevotingStatus status) {
        super(context, idEvent, idSession, idTelevoting);
        this.status = status;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // name() sends the enum constant exactly as declared, so renaming a TelevotingStatus
        // constant changes the value the server receives.
        return super.encapsulateGeneralFields() + String.format("&status=%s", status.name());
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingChangeStatusResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/manager/televoting/status/change";
    }
}
