/*
 * Feeds hand-written JSON answers through parse into a LoginResult and checks how its status
 * predicates classify them. An "OK" answer fills the token, the base address and the current
 * event. A "KO" answer is an error, and it is fatal only when its message is "1001" or its HTTP
 * code is set to 401.
 */
package com.alletia.bievents.datamanager.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alletia.bievents.datamanager.webservices.results.LoginResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answers of the web services as WebserviceRequestAsyncTask reads them: Gson into the request's result class. */
@RunWith(RobolectricTestRunner.class)
public class ResultParsingTest {

    private LoginResult parse(String json) {
        LoginResult result = new Gson().fromJson(json, LoginResult.class);
        // Both tests read results only through this method, so every result has had
        // manualDeserialization run after Gson.
        result.manualDeserialization();
        return result;
    }

    @Test
    public void anOkAnswerFillsTheResult() {
        LoginResult result = parse("{\"result\":\"OK\",\"strMsg\":\"\",\"token\":\"t-1\",\"urlBase\":\"https://h/ws\","
                + "\"user\":{\"id\":4},\"config\":{},\"currentEvent\":{\"id\":9}}");

        assertTrue(result.isOK());
        assertFalse(result.isKO());
        assertFalse(result.isFatalError());
        assertEquals("t-1", result.getToken());
        assertEquals("https://h/ws", result.getUrlBase());
        assertEquals(9, result.getCurrentEvent().getId());
    }

    @Test
    public void aKoAnswerIsAnErrorAndOnly1001OrHttp401IsFatal() {
        LoginResult wrongPassword = parse("{\"result\":\"KO\",\"strMsg\":\"Wrong password\"}");
        assertTrue(wrongPassword.isKO());
        assertFalse(wrongPassword.isFatalError());

        // The same KO shape as above; only the message differs.
        LoginResult revoked = parse("{\"result\":\"KO\",\"strMsg\":\"1001\"}");
        assertTrue(revoked.isFatalError());

        LoginResult unauthorized = parse("{\"result\":\"KO\",\"strMsg\":\"\"}");
        // The HTTP code is not part of the JSON body, so it is set after parsing; the empty
        // message rules out the "1001" case.
        unauthorized.setHttpCode(401);
        assertTrue(unauthorized.isFatalError());
    }
}
