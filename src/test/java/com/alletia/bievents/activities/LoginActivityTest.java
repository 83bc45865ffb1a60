/*
 * Checks that tapping the login action with a username but no password shows a dialog whose
 * message is the fields-needed string and starts no further screen.
 */
package com.alletia.bievents.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.alletia.medevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void anEmptyPasswordShowsTheErrorDialogAndStaysOnTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the activity through create, start and resume, so its views exist and its
        // click listeners are wired before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText("ana");

        // The password field is never set, so the click takes the missing-field path.
        login.findViewById(R.id.action).performClick();

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(app.getString(R.string.login_fields_needed), message.getText().toString());
        // getNextStartedActivity returns null when no intent was started, which proves the click
        // did not move on to another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
