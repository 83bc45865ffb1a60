package com.alletia.medevents;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.TelevotingManager;
import com.alletia.eventsbackend.EventsBackend;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up of the tests and the start: the events back-end stand-in, started once a JVM on a free loopback
 * port (its certificate trusted through the JVM trust store), the app pointed at it, and the waiting for the
 * screens that the app's AsyncTasks start.
 */
public final class Backend {

    private Backend() {
    }

    /**
     * Starts the stand-in if this JVM has none yet (Robolectric may load this class again), or uses the one running
     * on its own at -Deventsbackend.url (its trust store in EventsBackend.DIR), and points the app's urlWs at it.
     * Returns its base URL.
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
        MEPreferences.setUrlWs(RuntimeEnvironment.getApplication(), url);
        newProcess();
        return url;
    }

    /**
     * Robolectric keeps the app's static fields from one test to the next, where a device starts the app in a new
     * process: MultiDBHelperManager's cached database helper, which holds the first test's database, is dropped so
     * that each test has its own; so are FileProvider's cached roots, which hold the first test's files folder (an
     * opened document's address); so is the TelevotingManager singleton, which holds the televoting played last.
     */
    private static void newProcess() throws ReflectiveOperationException {
        Field helpers = MultiDBHelperManager.class.getDeclaredField("helperToInstantiateMap");
        helpers.setAccessible(true);
        helpers.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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
