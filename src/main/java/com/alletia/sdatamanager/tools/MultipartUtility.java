package com.alletia.sdatamanager.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * MultipartUtility - Sends a multipart/form-data POST request
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";
    /**
     * This sequence must not occur inside any field value or file content, or the server splits
     * the body there.
     */
    private static final String boundary = "********";

    private HttpURLConnection httpConn;
    private String charset;
    private OutputStream outputStream;
    private PrintWriter writer;
    private int responseCode = -1;

    /**
     * Opens the connection and starts the request body
     * @param requestURL url of the request
     * @param charset charset of the form fields
     */
    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;

        URL url = new URL(requestURL);
        httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Connection", "Keep-Alive");
        httpConn.setRequestProperty("Cache-Control", "no-cache");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        outputStream = httpConn.getOutputStream();
        // Field headers go through this writer and file bytes straight to outputStream, so the
        // writer must be flushed before raw bytes are written.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    /**
     * Adds a form field to the request
     * @param name field name
     * @param value field value
     */
    public void addFormField(String name, String value) {
        // Each part is "--boundary", its headers, a blank line, then the value, all separated by
        // CRLF.
        writer.append(String.format("%s%s%s", "--", boundary, LINE_FEED));
        writer.append(String.format("Content-Disposition: form-data; name=\"%s\"%s", name, LINE_FEED));
        writer.append(String.format("Content-Type: text/plain; charset=%s%s", charset, LINE_FEED));
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    /**
     * Adds a form field to the request
     * @param name field name
     * @param value field value
     */
    public void addFormField(String name, int value) {
        addFormField(name, String.valueOf(value));
    }

    /**
     * Adds a file to the request
     * @param fieldName field name
     * @param uploadFile file to send
     */
    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append(String.format("%s%s%s", "--", boundary, LINE_FEED));
        writer.append(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"%s", fieldName, fileName, LINE_FEED));
        writer.append(String.format("Content-Type: %s%s", URLConnection.guessContentTypeFromName(fileName), LINE_FEED));
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // Without this flush, buffered headers would reach the stream after the file bytes.
        writer.flush();

        FileInputStream inputStream = new FileInputStream(uploadFile);
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        inputStream.close();

        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Ends the request and reads the response of the server
     * @return the lines of the response; empty if the server doesn't answer HTTP OK (see getResponseCode())
     */
    public List<String> finish() throws IOException {
        // An empty list can mean an empty body or a non-200 status; check getResponseCode() to
        // tell them apart.
        List<String> response = new ArrayList<String>();

        // The closing delimiter adds a trailing "--". Closing the writer also closes outputStream,
        // which ends the body before the response is read.
        writer.append(String.format("%s%s%s%s", "--", boundary, "--", LINE_FEED));
        writer.close();

        // Set only here, so it stays -1 if anything before this line throws.
        responseCode = httpConn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // Lines are decoded with the platform default charset, not the charset given to the
            // constructor.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
        }
        httpConn.disconnect();

        return response;
    }

    /**
     * @return the HTTP code of the response, -1 before finish()
     */
    public int getResponseCode() {
        return responseCode;
    }
}
