/*
 * Asks the web service to block a chat user and stores the attendee that the response returns
 * under the given event. No cache is read. The request carries only the user id, and the event id
 * is used only when saving locally. The returned attendee, which may be null, is handed to the
 * listener on success.
 */
package com.alletia.bievents.datamanager.crides.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.webservices.request.chat.ChatUserBlockRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatBlockResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaChatBlock extends MedEventsCrida {

    private final DatamanagerMedEvents.ChatBlockUserListener listener;
    private final int idUser;
    private final int mEventId;
    /**
     * Set from the response in readResult; it is null when the response carries no attendee.
     */
    private Attendee attendee;

    public CridaChatBlock(Context context, int eventId, int attendeeId, DatamanagerMedEvents.ChatBlockUserListener listener) {
        super(context);
        mEventId = eventId;
        idUser = attendeeId;
        this.listener = listener;
        execute();
    }

    @Override
    protected void readFromCache() {
        //empty, not used
    }

    @Override
    protected WSRequestParams getRequest() {
        return new ChatUserBlockRequest(mContext, idUser);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        attendee = ((ChatBlockResult) result).getAttendee();
    }

    @Override
    protected void saveData() {
        // Skipped for a null attendee, although onSuccess still reports it.
        if (attendee != null) {
            DatamanagerMedEvents.saveAttendee(mContext, mEventId, attendee);
        }
    }

    @Override
    protected void onError(String error) {
        listener.onError(error);
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(attendee);
    }
}
