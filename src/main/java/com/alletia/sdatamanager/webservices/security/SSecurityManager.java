package com.alletia.sdatamanager.webservices.security;

import android.util.Base64;

import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;

import java.net.HttpURLConnection;

/**
 * SSecurityManager - Applies the security of a request to its connection.
 */
public class SSecurityManager {

    /**
     * Adds the header "Authorization: Basic base64(user:password)" when the request has an Authorization
     * @param params request parameters
     * @param conn connection of the request
     */
    public static void ProcessRequestAuthorization(WSRequestParams params, HttpURLConnection conn) {
        Authorization authorization = params.getAuthorization();
        if (authorization != null) {
            // Example: user "a" and password "b" give "a:b", sent as "Basic YTpi". The server
            // splits at the first colon, so a user name must not contain one.
            String credentials = String.format("%1$s:%2$s", authorization.getUser(), authorization.getPassword());
            // NO_WRAP keeps the header value on one line. getBytes() uses the platform default
            // charset.
            conn.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        }
    }
}
