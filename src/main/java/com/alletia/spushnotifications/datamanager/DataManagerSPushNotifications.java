/*
 * Talks to the push server and keeps the local copies of categories and notifications. Each public
 * call builds form parameters, mostly from PreferencesSPush (sdid, token, language), and hands
 * them to post, which runs request on a new thread, parses the JSON with Gson and reports back
 * through mHandler. Successful category and notification answers are written to DataBase.Context
 * before the caller's listener runs. The constructor initializes DataBase before any method can
 * use it. Calls can overlap, since each one starts its own thread.
 */
package com.alletia.spushnotifications.datamanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.classes.PreferencesSPush;
import com.alletia.spushnotifications.classes.SNameValuePair;
import com.alletia.spushnotifications.db.DataBase;
import com.alletia.spushnotifications.db.NotificationsObjectSet;
import com.alletia.spushnotifications.model.SModPushCategoriesList;
import com.alletia.spushnotifications.model.SModPushNotification;
import com.alletia.spushnotifications.model.SModPushNotificationsList;
import com.alletia.spushnotifications.model.SModPushPendingNotificationsCountResult;
import com.alletia.spushnotifications.model.SModPushRegisterResult;
import com.mobandme.ada.exceptions.AdaFrameworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The push module's calls to the push server (form-encoded POSTs answered in JSON, as the registration in
 * FirebasePushService) and its local store (DataBase.Context). Every listener is called on the main thread.
 */
public class DataManagerSPushNotifications {

    private static final String TAG = "DataManagerSPush";

    /**
     * In milliseconds, applied to both connecting and reading, so one call can hold its thread for
     * up to about two minutes.
     */
    private static final int TIMEOUT = 60000;

    public interface NotificationListListener {
        void onCache(List<SModPushNotification> items);

        void onReceived(List<SModPushNotification> items);

        void onError(String error);
    }

    private final Context mContext;
    /**
     * Bound to the main looper, so each Runnable posted to it runs on the UI thread, whatever
     * thread posted it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DataManagerSPushNotifications(Context context) {
        // Keeps the application context rather than the one passed in, so the background threads
        // don't hold on to an Activity.
        mContext = context.getApplicationContext();
        DataBase.initialize(mContext);
    }

    /**
     * The push categories of the app (WS 2.2), stored in the local categories set.
     *
     * @param urlWsApp  base url of the app's push web services
     * @param fromCache true: answer with the stored categories, without calling the server
     */
    public void getCategoriesList(String urlWsApp, boolean fromCache, final SDataManagerListener listener) {
        if (fromCache) {
            // The cached answer is built locally, with total set to the stored count; it still
            // goes through mHandler, so the listener runs later and never inside this call.
            final SModPushCategoriesList categories = new SModPushCategoriesList();
            categories.setArray(DataBase.Context.CategoriesSet.getAllCategoriesFromBDD());
            categories.setTotal(categories.getArray().size());
            mHandler.post(new Runnable() {
                public void run() {
                    listener.onCompletion(categories);
                }
            });
            return;
        }

        List<SNameValuePair> params = new ArrayList<SNameValuePair>();
        params.add(new SNameValuePair("sdid", PreferencesSPush.getSDID(mContext)));
        params.add(new SNameValuePair("token", PreferencesSPush.getAppTokenID(mContext)));
        params.add(new SNameValuePair("lang", Locale.getDefault().getLanguage()));

        // This URL is built from the urlWsApp argument, while the other calls take the stored base
        // URL through getUrl.
        post(urlWsApp + mContext.getString(R.string.smodpushnotifications_url_prefix_ws_2_2_categories), params,
                SModPushCategoriesList.class, new ResultListener<SModPushCategoriesList>() {
                    @Override
                    public void onResult(SModPushCategoriesList result) {
                        // A null array leaves the stored categories as they are, but the caller
                        // still gets the result.
                        if (result.getArray() != null) {
                            DataBase.Context.CategoriesSet.updateWithCategories(result.getArray());
                        }
                        listener.onCompletion(result);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    /**
     * How many notifications the server sent since a date.
     *
     * @param strDate yyyyMMddHHmmss
     */
    public void getPendingNotificacionsCount(String strDate, String strAppTokenID, final SDataManagerListener listener) {
        List<SNameValuePair> params = new ArrayList<SNameValuePair>();
        params.add(new SNameValuePair("sdid", PreferencesSPush.getSDID(mContext)));
        params.add(new SNameValuePair("token", strAppTokenID));
        // The date is sent exactly as given; nothing here formats or checks it.
        params.add(new SNameValuePair("date", strDate));

        post(getUrl(R.string.smodpushnotifications_url_prefix_ws_1_1_pending_count), params,
                SModPushPendingNotificationsCountResult.class, new ResultListener<SModPushPendingNotificationsCountResult>() {
                    @Override
                    public void onResult(SModPushPendingNotificationsCountResult result) {
                        listener.onCompletion(result);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    /**
     * Unregisters this device from the push server.
     */
    public void unregisterUserPush(String appTokenId, final SDataManagerListener listener) {
        List<SNameValuePair> params = new ArrayList<SNameValuePair>();
        params.add(new SNameValuePair("sdid", PreferencesSPush.getSDID(mContext)));
        params.add(new SNameValuePair("token", appTokenId));
        params.add(new SNameValuePair("platform", "android"));

        post(getUrl(R.string.smodpushnotifications_url_prefix_ws_1_1_unregister), params,
                SModPushRegisterResult.class, new ResultListener<SModPushRegisterResult>() {
                    @Override
                    public void onResult(SModPushRegisterResult result) {
                        listener.onCompletion(result);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    /**
     * The notifications sent to this device: first the stored ones (onCache, only if there are any), then the
     * server's, which replace them in the store (onReceived).
     */
    public void getLlistatNotificacions(Context c, final NotificationListListener listener) {
        // Read from the database on the calling thread, and onCache is called directly rather than
        // through mHandler, so it runs on whatever thread called this method.
        List<SModPushNotification> cache = getStoredNotifications();
        // An empty store skips onCache, so the first call after install only ever gets onReceived
        // or onError.
        if (!cache.isEmpty()) {
            listener.onCache(cache);
        }

        List<SNameValuePair> params = new ArrayList<SNameValuePair>();
        // The parameters read preferences through the passed context and the URL through mContext;
        // both name the same preferences file.
        params.add(new SNameValuePair("sdid", PreferencesSPush.getSDID(c)));
        params.add(new SNameValuePair("token", PreferencesSPush.getAppTokenID(c)));
        params.add(new SNameValuePair("lang", Locale.getDefault().getLanguage()));

        post(getUrl(R.string.smodpushnotifications_url_prefix_ws_1_1_notifications), params,
                SModPushNotificationsList.class, new ResultListener<SModPushNotificationsList>() {
                    @Override
                    public void onResult(SModPushNotificationsList result) {
                        // A missing array becomes an empty list, which still passes through
                        // storeNotifications and so marks every stored notification for deletion.
                        List<SModPushNotification> items = result.getArray() != null
                                ? result.getArray() : new ArrayList<SModPushNotification>();
                        // Runs on the main thread before onReceived, so a later
                        // getStoredNotifications sees the server's list.
                        storeNotifications(items);
                        listener.onReceived(items);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
    }

    private List<SModPushNotification> getStoredNotifications() {
        List<SModPushNotification> items = new ArrayList<SModPushNotification>();
        try {
            // Loads the shared set in DEFAULT_ORDER (newest first); the rows are then copied into
            // a new list so the caller doesn't keep the set that storeNotifications refills.
            DataBase.Context.NotificacionsSet.fill(SModPushNotification.DEFAULT_ORDER);
            items.addAll(DataBase.Context.NotificacionsSet);
        } catch (AdaFrameworkException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
        return items;
    }

    private void storeNotifications(List<SModPushNotification> items) {
        NotificationsObjectSet set = DataBase.Context.NotificacionsSet;
        try {
            set.fill(SModPushNotification.DEFAULT_ORDER);
            for (SModPushNotification stored : set) {
                // status 3 deletes the row on save
                stored.setStatus(3);
            }
            // Two saves: the first applies the status change to every stored row, the second
            // writes the server's items. An error is only logged; the listener still receives the
            // items.
            set.save();
            set.addAll(items);
            set.save();
        } catch (AdaFrameworkException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
    }

    private String getUrl(int pathResId) {
        // Plain concatenation: base "B/" and path "p" give "B/p". An empty stored base leaves only
        // the path, which URL rejects for lacking a protocol; post then reports the generic error.
        return PreferencesSPush.getWSBaseUrl(mContext) + mContext.getString(pathResId);
    }

    //region Requests

    private interface ResultListener<T> {
        void onResult(T result);

        void onError(String error);
    }

    // "result" and "strMsg", which every answer of the push server carries
    private static class BasicResult {
        /**
         * Gson fills these by field name from the JSON keys "result" and "strMsg".
         */
        String result;
        String strMsg;
    }

    /**
     * POSTs the parameters form-encoded on a background thread and parses the JSON answer into resultClass. An
     * answer whose "result" is "KO" is an error with its "strMsg".
     */
    private <T> void post(final String strUrl, final List<SNameValuePair> params, final Class<T> resultClass,
                          final ResultListener<T> listener) {
        new Thread(new Runnable() {
            public void run() {
                String error;
                try {
                    String text = request(strUrl, params);

                    Gson gson = new Gson();
                    // The same text is parsed twice: into BasicResult for the status and message,
                    // and into the caller's class.
                    BasicResult basicResult = gson.fromJson(text, BasicResult.class);
                    final T result = gson.fromJson(text, resultClass);

                    // Success needs both parses to be non-null and "result" not equal to KO in any
                    // letter case; a missing "result" (null) counts as success. An empty body
                    // makes Gson return null, which leads to the generic error.
                    if (basicResult != null && result != null && !"KO".equalsIgnoreCase(basicResult.result)) {
                        mHandler.post(new Runnable() {
                            public void run() {
                                listener.onResult(result);
                            }
                        });
                        return;
                    }

                    // The server's message when it sent one, else the generic
                    // error_handled_exception text.
                    error = basicResult != null && !TextUtils.isEmpty(basicResult.strMsg)
                            ? basicResult.strMsg : mContext.getString(R.string.error_handled_exception);
                } catch (Exception e) {
                    Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
                    error = mContext.getString(R.string.error_handled_exception);
                }

                // Copied into a final local so the anonymous Runnable can capture it.
                final String errorMessage = error;
                mHandler.post(new Runnable() {
                    public void run() {
                        listener.onError(errorMessage);
                    }
                });
            }
        }).start();
    }

    private static String request(String strUrl, List<SNameValuePair> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (SNameValuePair pair : params) {
            // "&" only between pairs: [("sdid","a b"),("lang","en")] becomes "sdid=a+b&lang=en",
            // as URLEncoder turns a space into "+".
            if (body.length() > 0) {
                body.append('&');
            }
            // A null name or value makes URLEncoder throw, which post reports as the generic
            // error.
            body.append(URLEncoder.encode(pair.getName(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes("UTF-8");

        HttpURLConnection conn = (HttpURLConnection) new URL(strUrl).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The length comes from the encoded bytes, so the body streams without buffering and
            // Content-Length matches exactly.
            conn.setFixedLengthStreamingMode(bytes.length);

            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();

            // getInputStream throws on an HTTP error status
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            in.close();
            // The whole answer is held in memory and decoded as UTF-8, whatever charset the server
            // declares.
            return answer.toString("UTF-8");
        } finally {
            // Runs on success and on every exception, releasing the connection either way.
            conn.disconnect();
        }
    }

    //endregion
}
