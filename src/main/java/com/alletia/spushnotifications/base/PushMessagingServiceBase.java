/*
 * Turns incoming Firebase data messages into system notifications and tells the app about each one
 * through a broadcast limited to its own package. onMessageReceived hands the message to
 * createNotification, which picks a target screen from the "strCode"/"strValue" data (a webview
 * URL or a list or custom screen), builds the notification with an optional downloaded poster
 * image, sound and vibration, and posts it through NotificationHelper. The fake-notification
 * methods build local RemoteMessage objects so the same path runs without a server, but they send
 * no broadcast. Subclasses supply app resources and a logo, and may override the activity classes,
 * intent extras, custom intent and channels. One static counter, shared by every instance in the
 * process, supplies both notification ids and PendingIntent request codes.
 */
package com.alletia.spushnotifications.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.alletia.sbaseobjects.SWebViewFragment;
import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.SModPushNotificationsListActivity;
import com.alletia.spushnotifications.classes.PreferencesSPush;

import java.util.ArrayList;
import java.util.List;

public abstract class PushMessagingServiceBase extends FirebaseMessagingService {

    public static final String TAG = "FBMessaging";

    public static final String RECEIVER_NEW_NOTIFICATION_ALERT = "showAlertNotification";

    /**
     * Incremented before each notification, so the first id is 1. It is static, so it starts again
     * from 0 when the process restarts, and later ids can then replace notifications still showing
     * from an earlier run.
     */
    private static int lastNotificationId = 0;

    /**
     * This is a value compared against the "strCode" data entry, not a key; it selects the webview
     * branch.
     */
    public static final String EXTRA_PUSH_WEBVIEW_URL = "webview";
    /**
     * These are keys of the message data map; EXTRA_ID and the two string keys also name the
     * extras of the broadcast.
     */
    public static final String EXTRA_IMAGE = "attachment-url";
    public static final String EXTRA_ID = "pushId";
    public static final String EXTRA_CODE = "strCode";
    public static final String EXTRA_VALUE = "strValue";

    public static final String NOTIFICATION_CHANNEL_DEFAULT = "default";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = this;
        // The id is -1 when building the notification failed, and the broadcast below is still
        // sent with it.
        int notificationId = createNotification(context, remoteMessage);

        Intent broadcast = new Intent(RECEIVER_NEW_NOTIFICATION_ALERT);
        // Setting the package limits delivery to receivers inside this app.
        broadcast.setPackage(getPackageName());
        broadcast.putExtra(EXTRA_CODE, remoteMessage.getData().get(EXTRA_CODE));
        broadcast.putExtra(EXTRA_VALUE, remoteMessage.getData().get(EXTRA_VALUE));
        // The body is read from the "message" data key but sent under "strMsg".
        broadcast.putExtra("strMsg", remoteMessage.getData().get("message"));
        broadcast.putExtra(EXTRA_ID, notificationId);
        sendBroadcast(broadcast);
    }

    public void createFakeNotification(Context context, String msg) {
        createFakeNotification(context, false, null, msg);
    }
    public void createFakeWebsiteNotification(Context context, String url) {
        createFakeNotification(context, true, url, null);
    }
    /**
     * With webview true, the code is "webview" and the value is the URL, which routes to the
     * webview branch. Otherwise only "message" is set, so the list branch is taken.
     */
    public void createFakeNotification(Context context, boolean webview, String url, String msg) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("test");
        if (webview) {
            builder.addData(EXTRA_CODE, EXTRA_PUSH_WEBVIEW_URL);
            builder.addData(EXTRA_VALUE, url);
        } else {
            builder.addData("message", msg);
        }
        RemoteMessage msgFake = builder.build();
        createNotification(context, msgFake);
    }
    /**
     * If strCode or strValue is null or empty, the key check in createNotification fails and the
     * list branch is used.
     */
    public void createCustomFakeNotification(Context context, String strCode, String strValue, String msg) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("test");
        builder.addData(EXTRA_CODE, strCode);
        builder.addData(EXTRA_VALUE, strValue);

        builder.addData("message", msg);

        RemoteMessage msgFake = builder.build();
        createNotification(context, msgFake);
    }
    /**
     * Returns the posted id, or -1 if any exception escapes the steps below. Only the image, logo
     * and sound steps catch their own errors.
     */
    private int createNotification(Context context, RemoteMessage remoteMessage) {
        try {
            lastNotificationId++;

            NotificationHelper notificationHelper = new NotificationHelper(context);
            NotificationCompat.Builder notification = null;

            PendingIntent pendingIntent;
            Intent intent;
            // Both keys must be present and non-empty. Otherwise the else branch runs and passes
            // possibly null code and value to getCustomNotificationIntent.
            if (remoteMessage.getData().containsKey(EXTRA_CODE) && remoteMessage.getData().containsKey(EXTRA_VALUE) &&
                    !TextUtils.isEmpty(remoteMessage.getData().get(EXTRA_CODE)) && !TextUtils.isEmpty(remoteMessage.getData().get(EXTRA_VALUE))) {
                if (EXTRA_PUSH_WEBVIEW_URL.equals(remoteMessage.getData().get(EXTRA_CODE))) {
                    // A class stored in preferences takes priority over the overridable default.
                    Class activityClass = PreferencesSPush.getNotificationsWebviewActivity(context);
                    if (activityClass == null) {
                        activityClass = getWebviewClass();
                    }
                    intent = new Intent(context, activityClass);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("comingFromPush", true);
                    Parcelable config = getWebviewConfig(context);
                    if (config != null) {
                        intent.putExtra(getWebviewParamConfig(), config);
                    }
                    String url = remoteMessage.getData().get(EXTRA_VALUE);
                    // Only spaces are encoded. For example, "a b.html" becomes "a%20b.html", and
                    // other characters pass through unchanged.
                    if (url != null)
                        url = url.replace(" ", "%20");
                    intent.putExtra(getWebviewParamUrl(), url);
                } else {
                    Class activityClass = PreferencesSPush.getNotificationsListActivity(context);
                    if (activityClass == null) {
                        activityClass = getNotificationListActivity();
                    }
                    // The base hook returns null, so unless a subclass overrides it, the default
                    // intent from PreferencesSPush is used and activityClass is ignored.
                    intent = getCustomNotificationIntent(context, activityClass, remoteMessage.getData().get(EXTRA_CODE), remoteMessage.getData().get(EXTRA_VALUE));
                    if (intent == null)
                        intent = PreferencesSPush.getDefaultNotificationsIntent(context);
                }
            } else {
                Class activityClass = PreferencesSPush.getNotificationsListActivity(context);
                if (activityClass == null) {
                    activityClass = getNotificationListActivity();
                }
                intent = getCustomNotificationIntent(context, activityClass, remoteMessage.getData().get(EXTRA_CODE), remoteMessage.getData().get(EXTRA_VALUE));
                if (intent == null)
                    intent = PreferencesSPush.getDefaultNotificationsIntent(context);
            }

            // The counter is used as the request code, so each notification gets its own
            // PendingIntent. FLAG_CANCEL_CURRENT only replaces an earlier one when a code repeats.
            pendingIntent = PendingIntent.getActivity(context, lastNotificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // The title always comes from the library's app_name string; getAppName is not called
            // here.
            String title = context.getResources().getString(R.string.app_name);
            String body = remoteMessage.getData().get("message");
            // From Android O on, a channel id is needed or the notification is not shown.
            // NotificationHelper creates the channels before this notification is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new NotificationCompat.Builder(context, getDefaultChannelId(context));
            } else {
                notification = new NotificationCompat.Builder(context);
            }
            String strImage = remoteMessage.getData().get(EXTRA_IMAGE);

            notification.setContentIntent(pendingIntent)
                    .setSmallIcon(getSmallNotificationIcon())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLargeNotificationIcon()))
                    .setTicker(body)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setVibrate(new long[]{100, 500});

            // The poster layout is added only when "attachment-url" is non-empty. A failed
            // download still leaves the logo and text in it.
            if (!TextUtils.isEmpty(strImage)) {
                Bitmap bitmap = null;
                // big content view showing the attached image
                RemoteViews collapsedView = new RemoteViews(getPackageName(),
                        R.layout.notification_poster);
                try {
                    // get() blocks the calling thread until Glide finishes loading the full-size
                    // image or fails. A failure is logged and the view is left without the image.
                    FutureTarget<Bitmap> target = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(strImage)
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                    // retrieve the bitmap
                    bitmap = target.get();

                    // The configured size bounds both sides, so for example 1200x600 with a limit
                    // of 400 becomes 400x200.
                    int maxWidthBig = getResources().getInteger(R.integer.smodpushnotifications_notification_image_max_size);
                    Bitmap resizeBitmap = resize(bitmap, maxWidthBig, maxWidthBig);

                    collapsedView.setImageViewBitmap(R.id.image, resizeBitmap);
                } catch (Exception e) {
                    Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
                }
                try {
                    // This is caught apart from the image step, so a bad logo resource does not
                    // stop the text and big view from being set.
                    collapsedView.setImageViewResource(R.id.logo_notificacio, getLogoBigNotification());
                } catch (Exception e) {
                    Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
                }
                collapsedView.setTextViewText(R.id.content, body);

                notification.setCustomBigContentView(collapsedView);
            }

            try {
                // If the ringtone lookup throws, it is logged and the notification is posted
                // without an explicit sound.
                Uri alarmSound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
                notification.setSound(alarmSound);
            } catch (Exception e) {
                Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
            }
            // The expanded style shows the whole body rather than one truncated line.
            notification.setStyle(new NotificationCompat.BigTextStyle().bigText(body));

            // Posting with an id that is already showing replaces that notification.
            notificationHelper.notify(lastNotificationId, notification);
            return lastNotificationId;
        } catch (Exception e) {
            Log.e("SPush", "Error: " + e.getLocalizedMessage(), e);
        }
        return -1;
    }

    /**
     * Scales to fit inside maxWidth x maxHeight while keeping the aspect ratio, and also enlarges
     * smaller images. For example, 1200x600 has ratio 2.0 against a 400x400 bound with ratio 1.0,
     * so the height becomes 400/2 = 200 and the size is 400x200. A portrait 600x1200 with ratio
     * 0.5 becomes 200x400. If either bound is not positive, the bitmap is returned unchanged.
     */
    private static Bitmap resize(Bitmap bm, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {

            float ratioBitmap = (float) bm.getWidth() / (float) bm.getHeight();
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }
            return Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);
        } else {
            return bm;
        }
    }
    public Class getNotificationListActivity() {
        return SModPushNotificationsListActivity.class;
    }
    protected String getWebviewParamConfig() {
        return "config";
    }
    protected String getWebviewParamUrl() {
        return "webview_url";
    }
    protected Class getWebviewClass() {
        return SWebViewActivity.class;
    }
    /**
     * Declared for subclasses but not called anywhere in this class.
     */
    protected abstract String getAppName(Context context);
    protected int getSmallNotificationIcon() {
        // The first entry of the app's icon array is used, with ic_notification as the fallback
        // when that entry is missing or is not a resource. The array must be recycled after
        // reading.
        TypedArray icons = getAppResources().obtainTypedArray(R.array.stoppo_icons);
        int iconResId = icons.getResourceId(0, R.drawable.ic_notification);
        icons.recycle();
        return iconResId;
    }
    protected int getLargeNotificationIcon() {
        TypedArray icons = getAppResources().obtainTypedArray(R.array.stoppo_icons);
        // The second entry of the same array is used, with the launcher icon as the fallback.
        int iconResId = icons.getResourceId(1, R.drawable.ic_launcher);
        icons.recycle();
        return iconResId;
    }
    protected abstract Resources getAppResources();
    protected abstract int getLogoBigNotification();
    /**
     * Returns null if building the config throws, and then the webview intent carries no config
     * extra.
     */
    protected Parcelable getWebviewConfig(Context context) {
        try {
            return new SWebViewFragment.Config(context);
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
        return null;
    }
    /**
     * Hook for subclasses: a non-null result replaces the default list intent. strCode and
     * strValue may be null or empty when the message lacks them.
     */
    protected Intent getCustomNotificationIntent(Context context, Class activityClass, String strCode, String strValue) {
        return null;
    }

    protected String getDefaultChannelId(Context context) {
        return NOTIFICATION_CHANNEL_DEFAULT;
    }

    /**
     * Returns an empty list below Android O, where channels do not exist. Overrides decide which
     * channels NotificationHelper registers.
     */
    protected List<NotificationChannel> getNotificationChannels(Context context) {
        List<NotificationChannel> channels = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultChannel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT,
                    context.getString(R.string.default_notification_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Private visibility hides the content on a secure lock screen.
            defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channels.add(defaultChannel);
        }
        return channels;
    }

    /**
     * An inner class, so it calls the enclosing service's getNotificationChannels and any subclass
     * override of it. A new helper is built for each notification, which registers the channels
     * again each time.
     */
    public class NotificationHelper extends ContextWrapper {

        private NotificationManager manager;

        public NotificationHelper(Context base) {
            super(base);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                List<NotificationChannel> channels = getNotificationChannels(base);
                if (!channels.isEmpty()) {
                    for (NotificationChannel channel : channels) {
                        getManager().createNotificationChannel(channel);
                    }
                }
            }
        }

        public void notify(int id, Notification.Builder builder) {
            getManager().notify(id, builder.build());
        }

        public void notify(int id, NotificationCompat.Builder builder) {
            getManager().notify(id, builder.build());
        }

        public NotificationManager getManager() {
            // The manager is looked up lazily and cached, because the constructor needs it before
            // any notify call.
            if (manager == null) {
                manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            return manager;
        }

    }

}
