/*
 * Static helpers that format name/value pairs into request strings and prepare connections for
 * SDataManager. Both connection builders open a connection for a URL and pass it through
 * setCommonProperties, which applies timeouts, headers, SSecurityManager authorization and the
 * HTTP method. The HTTPS builder also fixes the body length.
 */
package com.alletia.sdatamanager.webservices;

import android.text.TextUtils;

import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.security.SSecurityManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class SDataManagerFunctions {

    /**
     * Formats pairs with caller-given delimiters: paropen before the first kept pair, parpost
     * between pairs, parvalue before each value, and parfin once at the end. For example, pairs
     * a=1 and b=2 with names included, delimiters ?, = and &, and an empty ending give ?a=1&b=2. A
     * non-empty enccharset URL-encodes values, never names.
     */
    public static String getParamsString(List<SNameValuePair> params, boolean includeNames, String paropen, String parvalue, String parpost, String parfin, String enccharset, String stringToIgnore) throws UnsupportedEncodingException {

        StringBuilder builder = new StringBuilder();

        boolean primera = true;
        for (SNameValuePair pair : params)
        {
            // Skip parameters whose name starts with stringToIgnore
            if (TextUtils.isEmpty(stringToIgnore) || !pair.getName().startsWith(stringToIgnore)) {
                if (primera) {
                    builder.append(paropen);
                    primera = false;
                } else {
                    builder.append(parpost);
                }
                if (includeNames) {
                    builder.append(pair.getName());
                }

                builder.append(parvalue);
                if (!TextUtils.isEmpty(enccharset)) {
                    builder.append(URLEncoder.encode(pair.getValue(), enccharset));
                } else {
                    builder.append(pair.getValue());
                }
            }
        }
        // If no pair was kept, the result is an empty string, with neither paropen nor parfin.
        if (!TextUtils.isEmpty(builder)) {
            builder.append(parfin);
        }


        return builder.toString();
    }

    /**
     * Returns, in list order, the pairs whose name starts with stringToIdentify; an empty prefix
     * matches every pair.
     */
    public static ArrayList<SNameValuePair> getMultipartParameters(List<SNameValuePair> params, String stringToIdentify) {

        ArrayList<SNameValuePair> result = new ArrayList<SNameValuePair>();

        for (SNameValuePair pair : params)
        {
            if (pair.getName().startsWith(stringToIdentify)) {
                result.add(pair);
            }

        }

        return result;
    }

    public static void setCommonProperties(HttpURLConnection conn, final WSRequestParams params) {
        conn.setDoInput(true);
        conn.setRequestProperty("Accept", "*/*");
        conn.setRequestProperty("Connection", "Keep-Alive");
        // The one timeout value from params, in milliseconds, bounds both connecting and each
        // read.
        conn.setReadTimeout(params.getTimeOutTime());
        conn.setConnectTimeout(params.getTimeOutTime());
        conn.setUseCaches(false);

        if (params.getSendAsJSON()) {
            conn.setRequestProperty("Content-Type", "application/json" );
        }

        // ***********************************************************************
        // AUTHORIZATION WITH AUTHORIZATION TOKEN
        // ***********************************************************************
        SSecurityManager.ProcessRequestAuthorization(params, conn);
        // ***********************************************************************

        try {
            // setRequestProperty replaces earlier values, so the multipart Content-Type overrides
            // the JSON one when both apply. A ProtocolException from setRequestMethod is printed
            // and the method is left unchanged.
            if (params.getHttpMethod() == SDataManager.HttpMethod.GET) {
                conn.setRequestMethod("GET");
            }
            else if (params.getHttpMethod() == SDataManager.HttpMethod.POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
            }
            else if (params.getHttpMethod() == SDataManager.HttpMethod.POST_MULTIPART) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Connection", "Keep-Alive");
                String boundary = "********";
                conn.setRequestProperty(
                        "Content-Type", "multipart/form-data;" + "boundary=" + boundary);
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    public static HttpURLConnection getHttpURLConnection(String urlConn, final WSRequestParams params) {
        HttpURLConnection conn = null;

        try {
            URL url = new URL(urlConn);
            // openConnection only creates the object; nothing is sent until the caller asks for
            // the response code or output stream.
            conn = (HttpURLConnection) url.openConnection();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        setCommonProperties(conn, params);

        return conn;
    }

    public static HttpsURLConnection getHttpsURLConnection(String urlConn, String encapsulatedParams, final WSRequestParams params) {
        HttpsURLConnection conn = null;

        try {
            URL url = new URL(urlConn);
            conn = (HttpsURLConnection) url.openConnection();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        setCommonProperties(conn, params);

        // The length is the byte count of the encoded parameter string in the platform default
        // charset. After setFixedLengthStreamingMode, the body written must be exactly that long,
        // which is zero for GET.
        conn.setRequestProperty("Content-Length", String.valueOf(encapsulatedParams.getBytes().length));
        conn.setFixedLengthStreamingMode(encapsulatedParams.getBytes().length);

        return conn;
    }
}
