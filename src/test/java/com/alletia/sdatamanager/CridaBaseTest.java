package com.alletia.sdatamanager;

import static org.junit.Assert.assertEquals;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaCheckPincode;
import com.alletia.medevents.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * CridaBase's OK and KO paths, through a real call to the events back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CridaBaseTest {

    private String check(String pin) throws Exception {
        Backend.start();
        // A one-slot array lets the anonymous listener hand its outcome back to this method.
        String[] outcome = new String[1];
        // Building the job is enough to send the request; nothing else is called on it.
        new CridaCheckPincode(RuntimeEnvironment.getApplication(), pin, new DatamanagerMedEvents.CheckPincodeListener() {
            @Override
            public void onSuccess() {
                outcome[0] = "OK";
            }

            @Override
            public void onError(String message) {
                // The server's strMsg follows "KO ", so "0000" yields "KO Unknown PIN code.".
                outcome[0] = "KO " + message;
            }
        });
        // Runs the main looper until a callback fires, failing after 5 s.
        Backend.waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void aKnownPinReachesOnSuccess() throws Exception {
        assertEquals("OK", check("4321"));
    }

    @Test
    public void anUnknownPinReachesOnErrorWithTheServersMessage() throws Exception {
        assertEquals("KO Unknown PIN code.", check("0000"));
    }
}
