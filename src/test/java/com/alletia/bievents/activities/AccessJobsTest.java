/*
 * Drives the sign-in flow under Robolectric from the splash screen onward: each test starts the
 * back end, lets the splash delay pass and then works the login screen. Screens are reached one
 * after another through Backend.next. The results are checked through MEPreferences, which the
 * flow writes once login completes. The password and PIN tests go through the conditions screen,
 * the logging-in screen and the walkthrough in that order. The last test builds the walkthrough
 * directly and checks its button text and what follows it.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.SWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The access jobs, from the start, against the events back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessJobsTest {

    /**
     * Application context used to read back what the flow stored in preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base address returned by Backend.start, compared later with the web-service URL saved after
     * login.
     */
    private String url;
    private LoginActivity login;

    /**
     * Runs before every test, so each one begins on a fresh login screen.
     */
    @Before
    public void startFromSplash() throws Exception {
        url = Backend.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock three seconds so the splash screen's delayed work runs
        // before the login screen is fetched.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        login = Backend.next(LoginActivity.class);
    }

    /**
     * Fills the fixed username and the given password, submits, accepts the conditions and returns
     * the logging-in screen; the caller decides what to wait for next.
     */
    private LoggingInActivity logIn(String password) throws Exception {
        ((TextView) login.findViewById(R.id.username)).setText("ana");
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.action).performClick();
        Backend.next(ConditionsActivity.class).findViewById(R.id.accept).performClick();
        return Backend.next(LoggingInActivity.class);
    }

    @Test
    public void loginWithPassword() throws Exception {
        ((TextView) login.findViewById(R.id.username)).setText("ana");
        ((TextView) login.findViewById(R.id.password)).setText("secret");
        // Denying the conditions closes that screen and leaves the user logged out, so nothing is
        // stored before acceptance.
        login.findViewById(R.id.action).performClick();
        ConditionsActivity refused = Backend.next(ConditionsActivity.class);
        refused.findViewById(R.id.deny).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(MEPreferences.isLoggedIn(app));

        LoggingInActivity wrong = logIn("wrong");
        TextView message = wrong.findViewById(R.id.message);
        // The answer arrives asynchronously, so the test waits for the retry button to show before
        // reading the error message.
        Backend.waitFor(() -> wrong.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        assertEquals("Wrong username or password.", message.getText().toString());
        // Retrying with the same wrong password must bring the retry button back again.
        wrong.findViewById(R.id.retry).performClick();
        Backend.waitFor(() -> wrong.findViewById(R.id.retry).getVisibility() == View.VISIBLE);

        // With the right password the flow reaches the walkthrough, whose skip leads to the menu;
        // only then are the login flag, service URL, user name and current event checked.
        logIn("secret");
        Backend.next(WalkthroughActivity.class).findViewById(R.id.skip).performClick();
        Backend.next(MenuActivity.class);
        assertTrue(MEPreferences.isLoggedIn(app));
        assertEquals(url, MEPreferences.getUrlWs(app));
        assertEquals("Ana Puig", MEPreferences.getUser(app).getName());
        assertEquals("Cardiology Update 2026", MEPreferences.getConfig(app).getCurrentEvent().getTitle());
    }

    @Test
    public void loginWithPincodeAndNickname() throws Exception {
        // PIN login has its own screen; a rejected PIN is reported in a dialog while the PIN
        // screen stays open.
        login.findViewById(R.id.pincode).performClick();
        PincodeActivity pincode = Backend.next(PincodeActivity.class);
        ((TextView) pincode.findViewById(R.id.pin)).setText("0000");
        pincode.findViewById(R.id.login).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Unknown PIN code.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        ((TextView) pincode.findViewById(R.id.pin)).setText("4321");
        pincode.findViewById(R.id.login).performClick();
        Backend.next(ConditionsActivity.class).findViewById(R.id.accept).performClick();
        // After a PIN login the flow asks for a nickname before logging in, and the stored user
        // name becomes that nickname.
        NicknameActivity nickname = Backend.next(NicknameActivity.class);
        ((TextView) nickname.findViewById(R.id.nickname)).setText("Marta");
        nickname.findViewById(R.id.setNickname).performClick();
        Backend.next(LoggingInActivity.class);
        Backend.next(WalkthroughActivity.class);
        assertEquals("Marta", MEPreferences.getUser(app).getName());
        assertEquals("Cardiology Update 2026", MEPreferences.getConfig(app).getCurrentEvent().getTitle());
    }

    @Test
    public void registerAndRecoverOpenTheirPages() throws Exception {
        login.findViewById(R.id.register).performClick();
        // The register and forgotten-password links each open the web view activity, passing the
        // matching URL string resource as the webview_url extra.
        assertEquals(app.getString(R.string.register_url), Backend.nextIntent(SWebViewActivity.class).getStringExtra("webview_url"));
        login.findViewById(R.id.forgotten).performClick();
        assertEquals(app.getString(R.string.recover_url), Backend.nextIntent(SWebViewActivity.class).getStringExtra("webview_url"));
    }

    @Test
    public void walkthroughPagesThenStartOnce() throws Exception {
        // Built directly, without a login, to test the walkthrough on its own.
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        ViewPager pager = walkthrough.findViewById(R.id.pager);
        TextView skip = walkthrough.findViewById(R.id.skip);
        assertEquals(app.getString(R.string.walkthrough_skip), skip.getText().toString());
        // On the last page the skip button's text switches to the start label.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(app.getString(R.string.walkthrough_start), skip.getText().toString());
        skip.performClick();
        Backend.nextIntent(MenuActivity.class);
        // Leaving the walkthrough stores the flag that it was shown.
        assertTrue(MEPreferences.isWalkthroughShown(app));
        // With that flag set, finishing a login still starts the menu, as the second intent check
        // shows.
        Manager.loginFinished(walkthrough);
        Backend.nextIntent(MenuActivity.class);
    }
}
