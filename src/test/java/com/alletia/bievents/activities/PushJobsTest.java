/*
 * Exercises push notifications from login onward against the Backend server and its push endpoint.
 * The tests cover device registration per user, how MEFirebase turns each code into a notification
 * or an in-app dialog, and which screen each one opens. They also cover the notifications list
 * with its unread badge and pushed document downloads. pushServer calls the push server and parses
 * its answer. deliver builds a RemoteMessage, hands it to a newly created MEFirebase service and
 * returns the active notification with the highest id, and assertTarget reads the intent saved in
 * that notification's PendingIntent.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.activities.survey.SurveyActivity;
import com.alletia.bievents.adapters.MenuAdapter;
import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.localmodel.MenuObject;
import com.alletia.bievents.objects.views.SDuoDrawerLayout;
import com.alletia.bievents.push.MEFirebase;
import com.alletia.bievents.push.PushDocumentActivity;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.alletia.spushnotifications.classes.PreferencesSPush;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;

/**
 * The push jobs, from the start, against the events back-end stand-in and its push server; Firebase's
 * delivery is a message handed to the app's MEFirebase, as Firebase hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base address from Backend.start; the pushed document URLs are built on it.
     */
    private String url;

    @Before
    public void startBackend() throws Exception {
        url = Backend.start();
    }

    /** The push server's answer to the call (see Backend.pushServer), its fields given as name, value… */
    private static JsonObject pushServer(String path, String... fields) {
        // Fields come as alternating names and values, kept in order by the LinkedHashMap; they
        // must come in pairs, since with an odd count fields[i + 1] is out of range.
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        try {
            // Wrapping checked exceptions in an AssertionError lets callers, including lambdas
            // passed to Backend.waitFor, use this without a throws clause.
            return Backend.pushServer(path, map);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The devices a notification sent by the push server goes to. */
    private static List<String> devices(JsonObject sent) {
        List<String> devices = new ArrayList<>();
        // The send answer lists its targets in the array field, each with its device id.
        for (JsonElement device : sent.getAsJsonArray("array")) {
            devices.add(device.getAsJsonObject().get("strSDID").getAsString());
        }
        return devices;
    }

    /** Firebase hands a message with the data (name, value…) to the app's MEFirebase; the notification it shows. */
    private Notification deliver(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("test");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // A new MEFirebase service is created for each message, and the looper is idled so work it
        // posts, such as a dialog, runs before the notifications are read.
        Robolectric.buildService(MEFirebase.class).create().get().onMessageReceived(message.build());
        shadowOf(getMainLooper()).idle();
        // Picks the active notification with the highest id; with none active, newest stays null
        // and the getNotification call throws a NullPointerException.
        StatusBarNotification newest = null;
        for (StatusBarNotification shown : notifications().getActiveNotifications()) {
            newest = newest == null || shown.getId() > newest.getId() ? shown : newest;
        }
        return newest.getNotification();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The screen that the notification's intent opens, of that class, with the extra's value. */
    private static void assertTarget(Notification notification, Class<?> screen, String extra, Object value) {
        // Robolectric keeps the intent a PendingIntent was made from. Its component and one extra
        // are compared with equals, so the value's type matters, as with 101 as an Integer.
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), target.getComponent().getClassName());
        assertEquals(value, target.getExtras().get(extra));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /**
     * Reads the badge count from the adapter's item whose name equals the localized Notifications
     * title, not from the drawn view.
     */
    private static int notificationsBadge(MenuActivity menu) {
        DuoMenuView menuView = (DuoMenuView) ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).getMenuView();
        MenuAdapter adapter = (MenuAdapter) menuView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            MenuObject item = adapter.getItem(i);
            if (item.getName().equals(menu.getString(R.string.menu_notifications))) {
                return item.getnBadge();
            }
        }
        throw new AssertionError("no Notifications item");
    }

    /** The messages of the notifications list's rows. */
    private static List<String> rows(MenuActivity menu) {
        // The list lives in the fragment now in the container, so that screen must be showing;
        // only rows laid out as children are read.
        RecyclerView list = menu.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.notificationMessage)).getText().toString());
        }
        return rows;
    }

    @Test
    public void loginRegistersTheDeviceForTheUserAndLogoutUnregistersIt() throws Exception {
        MenuActivity menu = MenuJobsTest.logIn("nuria", "secret");
        // the login screen registered the device without a user, the menu for nuria: it gets her notifications
        Backend.waitFor(() -> pushServer("/ws/1.1/notifications").toString().contains("Welcome to MedEvents, Núria."));
        // The device id the app stored when it registered.
        String device = PreferencesSPush.getSDID(app);
        // A send addressed to the user reaches this device.
        assertTrue(devices(pushServer("/send", "username", "nuria", "message", "Your badge is at the desk.")).contains(device));

        MenuJobsTest.tapItem(menu, "Log out");
        // After logout the server no longer knows the device, and a send to the user leaves it
        // out.
        Backend.waitFor(() -> "The device is not registered.".equals(pushServer("/ws/1.1/notifications").get("strMsg").getAsString()));
        assertFalse(devices(pushServer("/send", "username", "nuria", "message", "See you tomorrow.")).contains(device));
    }

    @Test
    public void aMessageShowsANotificationThatOpensItsTarget() throws Exception {
        MenuJobsTest.logIn("nuria", "secret");
        // The event code with a JSON id, once tapped, opens the dashboard of that event.
        Notification shown = deliver("message", "The opening lecture starts now", "strCode", "event", "strValue", "{\"id\":1}");
        assertEquals("The opening lecture starts now", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent starts its activity, as tapping the notification would.
        shown.contentIntent.send();
        MenuActivity dashboard = Backend.next(MenuActivity.class);
        Backend.waitFor(() -> dashboard.findViewById(R.id.event_label) != null
                && "Cardiology Update 2026".contentEquals(((TextView) dashboard.findViewById(R.id.event_label)).getText()));
    }

    @Test
    public void eachCodeOpensItsScreenAndAnyOtherMessageTheList() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app's start sets the list as the default target
        // Each code maps to its screen and to a key extra taken from the value: a URL as it is,
        // JSON fields for survey, rating and document, and a flag for chat and help.
        assertTarget(deliver("strCode", "webview", "strValue", "https://gestion.portal.example/live"),
                SWebViewActivity.class, "webview_url", "https://gestion.portal.example/live");
        assertTarget(deliver("strCode", "survey", "strValue", "{\"idEvent\":1,\"idSurvey\":7,\"strType\":\"preEvent\"}"),
                SurveyActivity.class, "type", "preEvent");
        assertTarget(deliver("strCode", "ratesession", "strValue", "{\"idEvent\":1,\"idSession\":101,\"strTitle\":\"Opening lecture\"}"),
                HelpUsActivity.class, "sessionId", 101);
        assertTarget(deliver("strCode", "chat", "strValue", "1"), MenuActivity.class, "networking", true);
        assertTarget(deliver("strCode", "helpchat", "strValue", "1"), MenuActivity.class, "help", true);
        assertTarget(deliver("strCode", "doc", "strValue", "{\"strUrl\":\"" + url + "/files/cardiology-programme.pdf\"}"),
                PushDocumentActivity.class, "url", url + "/files/cardiology-programme.pdf");
        // A message with no code, and the news and event codes with a plain value, fall back to
        // the list's push flag.
        assertTarget(deliver("message", "Welcome"), MenuActivity.class, "push", true);
        assertTarget(deliver("strCode", "news", "strValue", "1"), MenuActivity.class, "push", true);
        assertTarget(deliver("strCode", "event", "strValue", "1"), MenuActivity.class, "push", true); // not its JSON
    }

    @Test
    public void inTheForegroundAnInAppDialogOpensTheTarget() throws Exception {
        MenuJobsTest.logIn("nuria", "secret");
        // While a screen is in the foreground, the message also shows as a dialog with its text.
        deliver("message", "Posters are in the hall", "strCode", "webview", "strValue", "https://gestion.portal.example/posters");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Posters are in the hall", message(dialog));

        // The dialog's positive button starts the target.
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("https://gestion.portal.example/posters", Backend.nextIntent(SWebViewActivity.class).getStringExtra("webview_url"));
        assertEquals(0, notifications().getActiveNotifications().length); // taken away with the dialog
    }

    @Test
    public void inTheBackgroundOnlyTheNotificationShowsAndADialogWithoutTargetOpensTheList() throws Exception {
        Gson gson = new Gson();
        // A stored user and an empty config skip login, and the splash is paused and stopped so
        // that only the menu is in front.
        MEPreferences.setUser(app, gson.fromJson("{\"strName\":\"Ana Puig\",\"status\":\"valid\"}", User.class));
        MEPreferences.setConfig(app, gson.fromJson("{}", Config.class));
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();

        deliver("message", "Welcome to MedEvents");
        // In the foreground, a message with no code gives a dialog whose button opens the menu
        // with the push flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(Backend.nextIntent(MenuActivity.class).getBooleanExtra(MenuActivity.KEY_PUSH, false));

        menu.pause().stop(); // the device's home button
        Notification shown = deliver("message", "Coffee break until 11:00");
        assertEquals("Coffee break until 11:00", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // In the background no new dialog shows, so the latest is still the first message's.
        assertEquals("Welcome to MedEvents", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void theListShowsWhatThePushServerHoldsAndTheBadgeCountsTheUnread() throws Exception {
        MenuActivity menu = pinLogIn(); // a user of her own: her device gets the notifications sent to it
        // Waits until the push server answers the list call with OK, which shows the device is
        // registered.
        Backend.waitFor(() -> "OK".equals(pushServer("/ws/1.1/notifications").get("result").getAsString()));
        MenuJobsTest.tapItem(menu, "Notifications");
        // Nothing has been sent yet, so the list shows its empty layout.
        Backend.waitFor(() -> menu.findViewById(R.id.noDataLayout) != null && menu.findViewById(R.id.noDataLayout).isShown());

        // Two sends with no username given.
        pushServer("/send", "message", "Coffee break until 11:00");
        pushServer("/send", "message", "Posters are in the hall", "strCode", "webview", "strValue", "https://gestion.portal.example/posters");
        SDuoDrawerLayout drawer = menu.findViewById(R.id.drawer);
        drawer.openDrawer();
        // Opening the drawer refreshes the badge, which counts the two unread messages.
        Backend.waitFor(() -> notificationsBadge(menu) == 2);

        MenuJobsTest.tapItem(menu, "Notifications");
        // Rows come newest first.
        Backend.waitFor(() -> rows(menu).equals(List.of("Posters are in the hall", "Coffee break until 11:00")));
        drawer.openDrawer();
        Backend.waitFor(() -> notificationsBadge(menu) == 0); // none sent after the newest the list showed
    }

    /**
     * The pincode route: the login screen's pincode button, a PIN, the conditions and then a
     * nickname, before the same logging-in and walkthrough steps as logIn.
     */
    private static MenuActivity pinLogIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.next(LoginActivity.class).findViewById(R.id.pincode).performClick();
        PincodeActivity pincode = Backend.next(PincodeActivity.class);
        ((TextView) pincode.findViewById(R.id.pin)).setText("4321");
        pincode.findViewById(R.id.login).performClick();
        Backend.next(ConditionsActivity.class).findViewById(R.id.accept).performClick();
        NicknameActivity nickname = Backend.next(NicknameActivity.class);
        ((TextView) nickname.findViewById(R.id.nickname)).setText("Marta");
        nickname.findViewById(R.id.setNickname).performClick();
        Backend.next(LoggingInActivity.class);
        Backend.next(WalkthroughActivity.class).findViewById(R.id.skip).performClick();
        return Backend.next(MenuActivity.class);
    }

    @Test
    public void aDeviceThePushServerDoesNotKnowGetsTheListsError() throws Exception {
        MenuActivity menu = MenuJobsTest.logIn("nuria", "secret");
        Backend.waitFor(() -> "OK".equals(pushServer("/ws/1.1/notifications").get("result").getAsString()));
        // Replaces the stored device id with one the server does not know, so the list call fails
        // with its error.
        PreferencesSPush.setSDID(app, "0");
        MenuJobsTest.tapItem(menu, "Notifications");
        Backend.waitFor(() -> menu.findViewById(R.id.errorMessage) != null && menu.findViewById(R.id.errorMessage).isShown()
                && "Unknown device.".contentEquals(((TextView) menu.findViewById(R.id.errorMessage)).getText()));
        // The error layout offers a retry.
        assertTrue(menu.findViewById(R.id.retryError).isShown());
    }

    @Test
    public void aPushedDocumentIsDownloadedWithItsProgressAndOpened() throws Exception {
        String value = "{\"strUrl\":\"" + url + "/files/cardiology-programme.pdf\"}";
        // For a doc code whose file is not yet downloaded, getCustomNotificationIntent gives the
        // intent that starts PushDocumentActivity.
        PushDocumentActivity document = Robolectric.buildActivity(PushDocumentActivity.class,
                new MEFirebase().getCustomNotificationIntent(app, null, "doc", value)).setup().get();
        Intent[] open = new Intent[1];
        // The assignment inside the condition keeps the started intent for the checks below.
        Backend.waitFor(() -> (open[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        // The file is saved under docs in the app's files and opened through a content URI.
        assertEquals("content://com.alletia.medevents.provider/files/docs/cardiology-programme.pdf", open[0].getDataString());
        assertTrue(document.isFinishing());
        String progress = ((TextView) document.findViewById(R.id.progressLabel)).getText().toString();
        // The backreference requires the same text on both sides of " / ", so the label reads X /
        // X once the download is complete.
        assertTrue(progress, progress.matches("(.+) / \\1")); // all of it

        // downloaded: the same document's notification opens it at once
        assertEquals(Intent.ACTION_VIEW, new MEFirebase().getCustomNotificationIntent(app, null, "doc", value).getAction());
    }

    @Test
    public void aPushedDocumentThatIsNotThereShowsTheErrorAndRetries() throws Exception {
        PushDocumentActivity document = Robolectric.buildActivity(PushDocumentActivity.class,
                new MEFirebase().getCustomNotificationIntent(app, null, "doc", "{\"strUrl\":\"" + url + "/files/timetable.pdf\"}"))
                .setup().get();
        View error = document.findViewById(R.id.errorLayout);
        // A missing file shows the HTTP reason as its error and leaves no file behind.
        Backend.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Not Found", ((TextView) document.findViewById(R.id.errorMessage)).getText().toString());
        assertFalse(new File(app.getFilesDir(), "docs/timetable.pdf").exists());

        // Retry hides the error at once; the same failure then shows it again while the activity
        // stays open.
        document.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, error.getVisibility());
        Backend.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(document.isFinishing());
    }
}
