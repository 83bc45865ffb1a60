/*
 * A push-message service that turns a notification's code and message payload into the Intent
 * opened when the user taps it. In getCustomNotificationIntent, each known code builds its own
 * Intent, several by parsing the message as JSON with Gson into the small private models at the
 * end of the class. An empty code, an unknown code or any parsing failure falls back to the
 * superclass intent. The other overrides supply the app name, icons and resources for the
 * notification. PushFileDownloader is shared with PushDocumentActivity so both look for a pushed
 * document at the same file.
 */
package com.alletia.bievents.push;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import com.amitshekhar.R;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.alletia.bievents.activities.MenuActivity;
import com.alletia.bievents.activities.survey.SurveyActivity;
import com.alletia.bievents.datamanager.database.model.SessionPush;
import com.alletia.bievents.objects.Manager;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.alletia.sbaseobjects.SWebViewFragment;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.sdatamanager.FileDownloader;
import com.alletia.spushnotifications.base.PushMessagingServiceBase;

public class MEFirebase extends PushMessagingServiceBase {

    /**
     * Each of these codes is matched against strCode and selects one case below.
     */
    private static final String CODE_EVENT = "event";
    private static final String CODE_DOC = "doc";
    private static final String CODE_SURVEY = "survey";
    private static final String CODE_CHAT = "chat";
    private static final String CODE_HELPCHAT = "helpchat";
    private static final String CODE_WEBVIEW = "webview";
    private static final String CODE_RATESESSION = "ratesession";

    @Override
    protected Resources getAppResources() {
        return getApplicationContext().getResources();
    }

    @Override
    public Intent getCustomNotificationIntent(Context context, Class mainActivityClass, String strCode, String strMessage) {
        try {
            // A null or empty code skips the switch, since switching on a null String would throw,
            // and goes straight to the superclass intent.
            if (!TextUtils.isEmpty(strCode))
                switch (strCode) {
                    // For this code the message is the page URL itself, not JSON. The config hides
                    // the URL and the menu.
                    case CODE_WEBVIEW:
                        Intent intent = new Intent(context, SWebViewActivity.class);
                        SWebViewFragment.Config config = new SWebViewFragment.Config(context);
                        config.setShowUrl(false);
                        config.setTxtColor(ContextCompat.getColor(context, com.alletia.medevents.R.color.title_webview));
                        config.setShowMenu(false);
                        config.setBackImage(com.alletia.medevents.R.drawable.back_dark);
                        intent.putExtra("config", config);
                        intent.putExtra("webview_url", strMessage);
                        return intent;
                    case CODE_RATESESSION:
                        // The message is JSON carrying the event id, session id and title, and
                        // Manager.rateSession builds the intent from them.
                        SessionPush sessionPush = new Gson().fromJson(strMessage, SessionPush.class);
                        return Manager.rateSession(context, sessionPush.getIdEvent(), sessionPush.getIdSession(), sessionPush.getTitle());
                    // The chat codes ignore the message and open MenuActivity with a single
                    // boolean extra.
                    case CODE_CHAT:
                        Intent i = new Intent(context, MenuActivity.class);
                        i.putExtra("networking", true);
                        return i;
                    case CODE_HELPCHAT:
                        Intent helpIntent = new Intent(context, MenuActivity.class);
                        helpIntent.putExtra("help", true);
                        return helpIntent;
                    case CODE_DOC:
                        // The message is JSON with strUrl. The file name is guessed from that URL
                        // the same way PushDocumentActivity does, so both refer to the same stored
                        // file.
                        PushDoc pushDoc = new Gson().fromJson(strMessage, PushDoc.class);

                        PushFileDownloader downloader = new PushFileDownloader(context, pushDoc.strUrl, URLUtil.guessFileName(pushDoc.strUrl, null, null));
                        // A document that is already stored opens directly. Otherwise
                        // PushDocumentActivity downloads it first, receiving the URL under "url".
                        if (downloader.exists()) {
                            return SFragmentActivity.getOpenFileIntent(context, downloader.getFile());
                        } else {
                            Intent docIntent = new Intent(context, PushDocumentActivity.class);
                            docIntent.putExtra("url", pushDoc.strUrl);
                            return docIntent;
                        }
                    case CODE_SURVEY:
                        PushSurvey pushSurvey = new Gson().fromJson(strMessage, PushSurvey.class);

                        // Any strType other than exactly the preEvent name, including null, a
                        // missing field or "preevent" in lower case, is treated as postEvent.
                        SurveyActivity.type type = (SurveyActivity.type.preEvent.name().equals(pushSurvey.strType)) ? SurveyActivity.type.preEvent : SurveyActivity.type.postEvent;

                        Intent surveyIntent = new Intent(context, SurveyActivity.class);
                        surveyIntent.putExtra("eventId", pushSurvey.idEvent);
                        surveyIntent.putExtra("type", type.name());
                        return surveyIntent;
                    case CODE_EVENT:
                        // The message is JSON with an int id. A payload without id yields 0, which
                        // is still sent as eventId.
                        PushEvent pushEventObject = new Gson().fromJson(strMessage, PushEvent.class);
                        Intent eventIntent = new Intent(context, MenuActivity.class);
                        eventIntent.putExtra("eventId", pushEventObject.id);
                        return eventIntent;

                }
        } catch (Exception e) {
            // Malformed JSON, or a payload of "null" that makes fromJson return null and the next
            // getter throw, is only logged, so the user still gets the superclass intent.
            Log.e(MEFirebase.class.getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
        // Also reached for any code that matches no case.
        return super.getCustomNotificationIntent(context, mainActivityClass, strCode, strMessage);

    }

    @Override
    protected String getAppName(Context mContext) {
        return mContext.getString(R.string.app_name);
    }

    @Override
    protected int getSmallNotificationIcon() {
        return com.alletia.medevents.R.drawable.ic_notification_small;
    }

    @Override
    protected int getLogoBigNotification() {
        return com.alletia.medevents.R.mipmap.ic_launcher;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }


    /**
     * The fixed "docs" folder and URL-derived file name pin where a pushed document lives.
     * Creating one without a listener is enough to call exists() or getFile(), since nothing
     * downloads until execute is called.
     */
    static class PushFileDownloader extends FileDownloader {

        PushFileDownloader(Context context, String strUrl, String strFilename) {
            super(context, strUrl, strFilename, null);
        }

        PushFileDownloader(Context context, String strUrl, String strFilename, DownloadListener downloadListener) {
            super(context, strUrl, strFilename, downloadListener);
        }

        @Override
        protected boolean progressEnabled() {
            return true;
        }

        @Override
        protected String getDownloadFolderName() {
            return "docs";
        }

    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//PUSH MODELS
////////////////////////////////////////////////////////////////////////////////////////////////////

    private class PushEvent {
        /**
         * Gson fills these models by field name, so renaming a field breaks parsing of payloads
         * that use the old key.
         */
        int id;
    }

    private class PushDoc {
        String strUrl;
    }

    private class PushSurvey {
        int idEvent;
        int idSurvey;
        String strType;
    }

}
