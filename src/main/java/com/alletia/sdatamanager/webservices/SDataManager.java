/*
 * Performs one HTTP or HTTPS request described by WSRequestParams and returns the raw reply body
 * and status code in an SDataManagerResult. getJSON encodes the parameters, either as JSON through
 * Gson or as encoded fields, and builds the URL. It hands multipart posts to MultipartSender;
 * otherwise it opens a connection through SDataManagerFunctions, writes the body for POST and
 * reads the reply. The connection is kept in a field so that cancel, called from another thread
 * such as WebserviceRequestAsyncTask.onCancelled, can disconnect it. Each getJSON call overwrites
 * that field, so cancel reaches only the latest connection.
 */
package com.alletia.sdatamanager.webservices;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alletia.sdatamanager.tools.MultipartSender;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.SDataManagerResult;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * SDataManager
 *<br>Class for download info from Internet<br/>
 */
public class SDataManager {

    /**
     * Runnable that disconnects one given connection; the constructor rejects null up front so run
     * never dereferences a null reference.
     */
    private static class ConnectionStopper implements Runnable {

        private final HttpURLConnection conn;

        ConnectionStopper(HttpURLConnection conn) {
            if (conn == null) {
                throw new NullPointerException();
            }
            this.conn = conn;
        }

        @Override
        public void run() {
            conn.disconnect();
        }
    }

    /**
     * Enum to decide to use http or https protocol
     */
    public enum HttpType {
        /**
         * HTTP protocol
         */
        HTTP,

        /**
         * HTTPS protocol
         */
        HTTPS
    };

    /**
     * Enum to decide to use GET or POST methods
     */
    public enum HttpMethod {
        /**
         * GET method
         */
        GET,

        /**
         * POST method
         */
        POST,

        /**
         * POST MULTI PART FOR BIG FILES MANAGEMENT
         */
        POST_MULTIPART
    };

    //Active connection of this run
    private HttpURLConnection connection;

    //======================================================================================================//
    //----------------------------------------- METHODS INTERFACE------------------------------------------//
    //======================================================================================================//

    /**
     * cancel
     * <br>Fuction for cancel the connection</br>
     */
    void cancel(){
        // Acts only once getJSON has stored a connection. Any exception from disconnect is logged,
        // not thrown, so cancelling from the task's cancel path cannot crash it.
        if (connection != null) {
            try {
                new ConnectionStopper(connection).run();
            }
            catch (Exception ex){
                Log.e("SDataManager", "Error: " + ex.getLocalizedMessage(), ex);
            }
        }

    }

    /**
     * getJSON
     * <br>Function for get aditional info from Internet</br>
     * @param params			Webservice parameters
     **/
    SDataManagerResult getJSON(final Context context, final WSRequestParams params){
        String requestUrl = "";
        HttpMethod requestMethod = HttpMethod.POST;
        SDataManagerResult result = new SDataManagerResult();

        // Build the request payload, either as JSON or as encoded fields
        String encapsulatedParams = "";
        // Gson serializes the whole params object, so each non-transient field becomes part of the
        // body. On the other path an encoding failure is printed and leaves the payload empty
        // rather than aborting the request.
        if (params.getSendAsJSON()) {
            encapsulatedParams = new Gson().toJson(params);
        }
        else{
            try {
                encapsulatedParams = params.encapsulateGeneralFields();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        requestUrl = params.getUrlBase();
        requestMethod = params.getHttpMethod();

        // Append the request path, if any
        if (!TextUtils.isEmpty(params.getRequestUrl(context))) {
            // The path is appended as is, with no separator added: a base ending in api/ plus the
            // path users gives api/users.
            requestUrl = requestUrl.concat(params.getRequestUrl(context));
        }
        // GET requests carry the parameters in the URL
        if (params.getHttpMethod() == HttpMethod.GET) {
            // For GET the encoded fields go straight onto the URL, so any leading ? has to come
            // from the encoded string itself. Clearing the body makes the HTTPS builder below
            // declare a zero Content-Length.
            requestUrl = requestUrl.concat(encapsulatedParams);
            encapsulatedParams = "";
        }
        if (params.getHttpMethod() == HttpMethod.POST_MULTIPART) {
            // Multipart posts return here without setting the connection field, so cancel does not
            // reach them.
            return MultipartSender.send(requestUrl, encapsulatedParams, params);
        }

        //Create connection depending on protocol
        if (params.getUriType().equals(SDataManager.HttpType.HTTP)) {
            connection = SDataManagerFunctions.getHttpURLConnection(requestUrl, params);
        }
        else {
            connection = SDataManagerFunctions.getHttpsURLConnection(requestUrl, encapsulatedParams, params);
        }

        InputStream in = null;
        OutputStream os = null;
        Writer wr = null;
        BufferedWriter writer = null;
        // Stays -1 when no response code could be read, and that is the code the result then
        // reports.
        int responseCode = -1;

        if (requestMethod == HttpMethod.GET) {

            try {
                // Nothing is written for GET; asking for the response code sends the request.
                // getInputStream throws on a 4xx or 5xx status, which leaves in null, so the
                // result carries the real code with an empty body.
                responseCode = connection.getResponseCode();
                in = connection.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        else if (requestMethod == HttpMethod.POST) {

            DataOutputStream dos;
            try {
                // The UTF-8 body is written and the writer closed before the response code is
                // read, because the reply can only be read once the request body has been sent.
                dos = new DataOutputStream(connection.getOutputStream());
                writer = new BufferedWriter(
                        new OutputStreamWriter(dos, "UTF-8"));
                writer.write(encapsulatedParams);
                writer.close();

                responseCode = connection.getResponseCode();
                in = connection.getInputStream();

                dos.flush();
                dos.close();
            } catch (Exception e) {
                Log.e("SDataManager", "Error downloading: " + e.getLocalizedMessage(), e);
            }
        }
        else if (requestMethod == HttpMethod.POST_MULTIPART) {

            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Cache-Control", "no-cache");
            String boundary = "********";
            connection.setRequestProperty(
                    "Content-Type", "multipart/form-data; boundary=" + boundary);
            try {
                os = connection.getOutputStream();
                wr = new OutputStreamWriter(os);
                PrintWriter outStream = new PrintWriter(wr, true);
                String LINE_FEED = "\r\n";
                for (WSRequestParams.MultipartFile file: params.getMultiPartFiles()) {
                    outStream.append(String.format("%s%s%s", "--", boundary, LINE_FEED));
                    outStream.append(String.format("Content-Disposition: form-data; name=\"%s\";filename=\"%s\"%s", file.getParamName(), file.getFileName(), LINE_FEED));
                    outStream.append(LINE_FEED);
                    outStream.append(String.format("Content-Type: %s", URLConnection.guessContentTypeFromName(file.getFileName())));
                    outStream.append("Content-Transfer-Encoding: binary");
                    outStream.append(LINE_FEED);
                    outStream.flush();
                    FileInputStream inputStream = new FileInputStream(file.getFilePath());
                    byte[] buffer = new byte[4096];
                    int bytesRead = -1;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                    os.flush();
                    inputStream.close();
                    outStream.append(LINE_FEED);
                    outStream.flush();
                }
                outStream.append(String.format("%s%s%s", "--", boundary, LINE_FEED));
                outStream.append("Content-Disposition: form-data; name=\"json\"");
                outStream.append(LINE_FEED);
                outStream.append("Content-Type: application/json");
                outStream.append(LINE_FEED);
                outStream.append(LINE_FEED);
                outStream.append(encapsulatedParams);
                outStream.append(LINE_FEED);
            } catch (Exception e) {
                Log.e("SDataManager", "Error downloading: " + e.getLocalizedMessage(), e);
            }
        }

        // Will return the abstract oucome
        String abstractResult = "";

        // Reading happens only when a stream was obtained. Lines are joined with no separator, so
        // a reply read as the two lines { and } becomes {}. The finally block disconnects even
        // when reading fails.
        if (in != null) {
            BufferedInputStream reader = new BufferedInputStream(in);

            try {
                // Read data from 'Reader'
                BufferedReader r = new BufferedReader(new InputStreamReader(reader));
                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }

                abstractResult = total.toString();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                connection.disconnect();
            }
        }

        // In case of a broken connection, abstractResult stays ""
        result.setHttpServerCode(responseCode);
        // Code -1 with an empty body means no response was obtained. A real code with an empty
        // body means the reply stream could not be opened or read.
        result.setJsonResult(abstractResult);

        return result;
    }
}
