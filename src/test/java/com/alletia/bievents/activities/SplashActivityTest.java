/*
 * Checks which screen SplashActivity starts by advancing the main looper's clock: nothing is
 * started by 1900 ms and a screen is started by 2100 ms. Without stored credentials it is the
 * login, with a stored token and user the menu, and none when the splash is destroyed first.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.global.MEPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * peekNextStartedActivity does not consume, so the later getNextStartedActivity returns the
     * first screen started, between 1900 and 2100 ms.
     */
    private String nextScreenAfterTheSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withNoSessionTheSplashGoesToTheLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreenAfterTheSplash());
    }

    @Test
    public void leftBeforeItsTimeTheSplashOpensNoScreen() {
        // Destroyed before the delay ends, the splash starts nothing even after 2100 ms.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy(); // back pressed
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void withAStoredTokenAndUserTheSplashGoesToTheMenu() {
        // A stored token and an empty User are enough for the menu.
        MEPreferences.setToken(app, "a-token");
        MEPreferences.setUser(app, new User());
        assertEquals(MenuActivity.class.getName(), nextScreenAfterTheSplash());
    }
}
