/*
 * Drives the app from the splash screen through login, conditions, logging in and the walkthrough
 * into the menu, then checks what the side menu does against the Backend server started before
 * each test. Opening the drawer refreshes the user config, which can end the session for an
 * inactive account or for a login made elsewhere. The tests also cover a pending account's status
 * check and which items each user status shows. The static helpers logIn, items and tapItem are
 * also used by the people and push tests. Backend.next hands back each activity in the order the
 * app starts it, so the steps must follow that order.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alletia.bievents.adapters.MenuAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.fragments.EventFragment;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.views.SDuoDrawerLayout;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;

/**
 * The side menu and the account jobs, from the start, against the events back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base address returned by Backend.start, used by one test to call the login endpoint directly
     * as if from another device.
     */
    private String url;

    @Before
    public void startBackend() throws Exception {
        // Started before every test, because logIn and the menu's refreshes make calls to it.
        url = Backend.start();
    }

    /**
     * Each Backend.next call takes the next activity the app started, expected to be of the given
     * class, so the steps follow the app's own order: splash, login, conditions, logging in,
     * walkthrough and menu.
     */
    public static MenuActivity logIn(String username, String password) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock by three seconds so the splash's delayed work runs and
        // the login screen is started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = Backend.next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.action).performClick();
        Backend.next(ConditionsActivity.class).findViewById(R.id.accept).performClick();
        // The logging-in screen is only taken and not touched, since accepting the conditions led
        // to it and it moves on by itself.
        Backend.next(LoggingInActivity.class);
        Backend.next(WalkthroughActivity.class).findViewById(R.id.skip).performClick();
        return Backend.next(MenuActivity.class);
    }

    /**
     * Returns the first ListView among the direct children of the drawer's menu view, and fails
     * the test if there is none.
     */
    private static ListView options(MenuActivity menu) {
        DuoMenuView menuView = (DuoMenuView) ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            if (menuView.getChildAt(i) instanceof ListView) {
                return (ListView) menuView.getChildAt(i);
            }
        }
        throw new AssertionError("no options in the menu");
    }

    /** The menu's items as shown: their text, "(off)" when not active for the user, "*" when selected. */
    static String items(MenuActivity menu) {
        // Each row is built through the adapter's getView with a throwaway FrameLayout parent, so
        // the text, activated and selected states read are the ones the adapter sets, whatever is
        // laid out on screen; an inactive, unselected item named X reads "X (off)".
        MenuAdapter adapter = (MenuAdapter) options(menu).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, new FrameLayout(menu)).findViewById(R.id.menuItemText);
            items.add(text.getText() + (text.isActivated() ? "" : " (off)") + (text.isSelected() ? " *" : ""));
        }
        return String.join(", ", items);
    }

    /**
     * Matches the item's name exactly and clicks its position through the ListView, so the item
     * listener the menu set on the list runs. No row view is passed, and the position doubles as
     * the id.
     */
    static void tapItem(MenuActivity menu, String name) {
        ListView options = options(menu);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (((MenuAdapter) options.getAdapter()).getItem(i).getName().equals(name)) {
                options.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private static Dialog dialogSaying(String message) throws InterruptedException {
        // Waits until the latest dialog is showing and its message view holds exactly that text,
        // so an earlier dialog still on record does not satisfy the wait.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * After a logout the app restarts at the splash; the same three-second wait lets it move on to
     * login, and the stored logged-in flag must be false by then.
     */
    private void backToLogin() throws InterruptedException {
        Backend.next(SplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.next(LoginActivity.class);
        assertFalse(MEPreferences.isLoggedIn(app));
    }

    @Test
    public void openingTheMenuRefreshesTheConfigAndAnInactiveAccountLogsOut() throws Exception {
        MenuActivity menu = logIn("pere", "secret");
        // Right after login no successful user-config refresh date is stored; opening the drawer
        // is what triggers the refresh.
        assertEquals("", MEPreferences.getDateLastOkUserConfig(app));
        ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).openDrawer();
        Dialog inactive = dialogSaying(app.getString(R.string.menu_inactive));
        // The refresh stores its date even though its answer ends in the inactive dialog, and
        // accepting that dialog logs out.
        assertFalse(MEPreferences.getDateLastOkUserConfig(app).isEmpty());
        inactive.findViewById(R.id.accept).performClick();
        backToLogin();
    }

    @Test
    public void logoutFromTheMenuEmptiesPrefsAndDatabase() throws Exception {
        MenuActivity menu = logIn("ana", "secret");
        ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).openDrawer();
        Backend.waitFor(() -> DatamanagerMedEvents.getEvent(app, 1) != null); // the refresh stores the current event
        // Logging out must also clear the stored event, which is checked once the app is back at
        // login.
        tapItem(menu, "Log out");
        backToLogin();
        assertNull(DatamanagerMedEvents.getEvent(app, 1));
    }

    @Test
    public void aLoginElsewhereEndsTheSessionAndTheAppStartsAgain() throws Exception {
        MenuActivity menu = logIn("ana", "secret");
        Backend.waitFor(() -> menu.findViewById(R.id.sessionCard) != null); // the dashboard's calls answered
        // A direct login for the same user, made by the test outside the app, takes over the
        // session as another device would.
        HttpURLConnection other = (HttpURLConnection) new URL(url + "/access/login").openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("{\"strUsername\":\"ana\",\"strPwd\":\"secret\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode()); // ana on another device

        ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).openDrawer();
        // Opening the drawer refreshes again; with the session taken, the app shows the
        // session-expired dialog, and accepting it logs out.
        dialogSaying(app.getString(R.string.session_expired)).findViewById(R.id.accept).performClick();
        backToLogin();
    }

    @Test
    public void pendingAccountChecksItsStatus() throws Exception {
        MenuActivity menu = logIn("joan", "pending");
        View check = menu.findViewById(R.id.check);
        Backend.waitFor(() -> check.getVisibility() == View.VISIBLE); // checked once on opening: still pending
        check.performClick();
        // Tapping check hides the button while the status call runs. The button returns once the
        // answer arrives, still pending, with no dialog shown and the stored status unchanged.
        assertEquals(View.INVISIBLE, check.getVisibility());
        Backend.waitFor(() -> check.getVisibility() == View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(User.Status.pending, MEPreferences.getUser(app).getStatus());
    }

    @Test
    public void menuItemsByUserStatus() throws Exception {
        Gson gson = new Gson();
        String event = "\"currentEvent\":{\"id\":1,\"strTitle\":\"Cardiology Update 2026\"}";
        String promo = "\"strPromoTitle\":\"Alletia\",\"strPromoUrl\":\"https://gestion.portal.example/promo\"";

        // Each case stores a user and a config in preferences and then builds a new MenuActivity,
        // so the menu is built from them. A config without a current event gives no Current event
        // item, and a promo title adds an item with that title.
        MEPreferences.setUser(app, gson.fromJson("{\"strName\":\"Ana Puig\",\"status\":\"valid\"}", User.class));
        MEPreferences.setConfig(app, gson.fromJson("{" + promo + "}", Config.class));
        // A valid user with no current event: every item is active and the first is selected.
        assertEquals("My events *, Past events, Networking, Notifications, Help us improve, Alletia, Ana Puig, Log out",
                items(Robolectric.buildActivity(MenuActivity.class).setup().get()));

        MEPreferences.setUser(app, gson.fromJson("{\"strName\":\"Joan Vidal\",\"status\":\"pending\"}", User.class));
        MEPreferences.setConfig(app, gson.fromJson("{" + event + "}", Config.class));
        // A pending user with an event: the event-bound items are off, and the user's own entry is
        // selected.
        assertEquals("Current event (off), My events (off), Past events, Networking (off), Notifications, "
                + "Help us improve, Joan Vidal *, Log out", items(Robolectric.buildActivity(MenuActivity.class).setup().get()));

        MEPreferences.setUser(app, gson.fromJson("{\"strName\":\"Marta\",\"status\":\"anonymous\"}", User.class));
        MEPreferences.setConfig(app, gson.fromJson("{" + event + "," + promo + "}", Config.class));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // An anonymous user with both an event and a promo: the current event is selected and the
        // user's own entry is off.
        assertEquals("Current event *, My events, Past events, Networking (off), Notifications, Help us improve, Alletia, "
                + "Marta (off), Log out", items(menu));
        tapItem(menu, "Marta"); // not active: the event stays
        // Runs posted work so that any fragment change would already have happened before the
        // container is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EventFragment);
    }
}
