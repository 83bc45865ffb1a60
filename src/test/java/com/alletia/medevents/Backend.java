package com.alletia.medevents;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.TelevotingManager;
import com.alletia.eventsbackend.EventsBackend;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.alletia.spushnotifications.classes.FirebasePushService;
import com.alletia.spushnotifications.classes.PreferencesSPush;
import com.alletia.spushnotifications.db.DataBase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the tests and the start: the events back-end stand-in, started once a JVM on a free loopback
 * port (its certificate trusted through the JVM trust store), the app pointed at it and at the push server beside
 * it, the waiting for the screens that the app's AsyncTasks start, and the push server's sender side.
 */
public final class Backend {

    private Backend() {
    }

    /**
     * Starts the stand-in if this JVM has none yet (Robolectric may load this class again), or uses the one running
     * on its own at -Deventsbackend.url (its trust store in EventsBackend.DIR), and points the app's urlWs at it and
     * the push library's WS base URL at its push server. Returns its base URL.
     */
    public static synchronized String start() throws Exception {
        String url = System.getProperty("eventsbackend.url");
        File trustStore = new File(EventsBackend.DIR, "trust.p12");
        if (url == null) {
            EventsBackend backend = new EventsBackend(EventsBackend.DATA);
            trustStore = backend.getTrustStore();
            url = backend.getUrl();
            System.setProperty("eventsbackend.url", url);
            System.getProperties().put(EventsBackend.class.getName(), backend); // for data(), from any sandbox
        }
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", EventsBackend.PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        lastTestsCallsEnd();
        MEPreferences.setUrlWs(RuntimeEnvironment.getApplication(), url);
        PreferencesSPush.setWSBaseUrl(RuntimeEnvironment.getApplication(), pushUrl(url));
        newProcess();
        return url;
    }

    /**
     * The background calls that the last test left running end first, and their answers reach its screens, before
     * this test's app takes the statics and shows its dialogs: one that ended later would reach into this test (cache
     * the last test's database again, or show its "session expired" dialog here).
     */
    private static void lastTestsCallsEnd() throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        while ((tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        ShadowDialog.reset();
    }

    /** The push server's base URL beside the events back end's. */
    private static String pushUrl(String url) {
        return url.substring(0, url.length() - EventsBackend.PATH.length()) + EventsBackend.PUSH_PATH;
    }

    /**
     * Robolectric keeps the app's static fields from one test to the next, where a device starts the app in a new
     * process: MultiDBHelperManager's cached database helper, which holds the first test's database, the push
     * library's (its database, its register address), FileProvider's paths (the first test's files folder) and the
     * TelevotingManager singleton (the televoting played last) are dropped so that each test has its own, and each
     * test's app is a new install, with a new Firebase token.
     */
    private static void newProcess() throws ReflectiveOperationException {
        Field helpers = MultiDBHelperManager.class.getDeclaredField("helperToInstantiateMap");
        helpers.setAccessible(true);
        helpers.set(null, null);
        DataBase.Context = null;
        FirebasePushService.URL_PUSH_REGISTER = "";
        Field firebase = FirebaseInstanceId.class.getDeclaredField("instance");
        firebase.setAccessible(true);
        firebase.set(null, null);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Field televoting = TelevotingManager.class.getDeclaredField("mInstance");
        televoting.setAccessible(true);
        televoting.set(null, null);
    }

    /**
     * The data of the stand-in that this JVM started, as it holds it now (what users stored included). Robolectric
     * may have loaded it in another class loader: it is reached by reflection, its data as JSON text.
     */
    public static JsonObject data() throws ReflectiveOperationException {
        Object backend = System.getProperties().get(EventsBackend.class.getName());
        return new Gson().fromJson((String) backend.getClass().getMethod("getData").invoke(backend), JsonObject.class);
    }

    /**
     * A call to the push server for this app's device (the app's token and the device's sdid) or, with a "username"
     * field, for that user: its calls of the app (e.g. "/ws/1.1/notifications", the device's list) and "/send", by
     * which the sender's side (the back office) sends a notification (message, strCode, strValue, attachment-url)
     * to the device's user, or to the device when it has none, or to the named user. Returns its answer; that of
     * "/send" holds the data that Firebase hands each device ("data") and the devices it goes to ("array" of strSDID,
     * did).
     */
    public static JsonObject pushServer(String path, Map<String, String> fields) throws Exception {
        StringBuilder form = new StringBuilder("token=" + URLEncoder.encode(
                PreferencesSPush.getAppTokenID(RuntimeEnvironment.getApplication()), StandardCharsets.UTF_8));
        if (!fields.containsKey("username")) {
            form.append("&sdid=").append(PreferencesSPush.getSDID(RuntimeEnvironment.getApplication()));
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.append('&').append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(pushUrl(System.getProperty("eventsbackend.url")) + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Runs the main looper, with short real sleeps for the background threads, until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("waited 5 s", met);
    }

    /** The next screen started, once it is, checked to be of the expected class. */
    public static Intent nextIntent(Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The next screen started, built (created, started, resumed) as the device would. */
    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
    }
}
