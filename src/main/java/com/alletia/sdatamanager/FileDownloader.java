/*
 * Downloads one URL into a file under the app's files directory as an AsyncTask. The background
 * step streams the body in chunks of up to 4096 bytes. It publishes one value on connect (the
 * content length) and two per chunk (bytes done, total), and onProgressUpdate turns these into
 * onConnected or onProgress on the main thread. onPostExecute then reports onComplete, or onError
 * from strError and exception. A failed or cancelled run deletes the file it was writing, so
 * exists() is not fooled by a half-written file.
 */
package com.alletia.sdatamanager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

/**
 * FileDownloader - Downloads a file into getFilesDir()/getDownloadFolderName()/fileName.
 * <br>The listener is called on the main thread</br>
 */
public abstract class FileDownloader extends AsyncTask<Void, Long, File> {

    private static final String TAG = "FileDownloader";

    protected Context mContext;
    private String url;
    private String fileName;
    private DownloadListener listener;

    /**
     * Set when the download fails and passed to onError by onPostExecute.
     */
    private String strError;
    private Exception exception;

    /**
     * onConnected comes once, before any onProgress, with the content length or -1 when it is
     * unknown.
     */
    public interface DownloadListener {
        void onError(String message, Exception e);

        void onConnected(long total);

        void onProgress(long done, long total);

        void onComplete(File file);
    }

    /**
     * @param context context
     * @param url url of the file to download
     * @param fileName name of the file once downloaded
     * @param listener optional listener (may be null)
     */
    public FileDownloader(Context context, String url, String fileName, DownloadListener listener) {
        super();
        // Keeping the application context means a running task holds no Activity.
        this.mContext = context.getApplicationContext();
        this.url = url;
        this.fileName = fileName;
        this.listener = listener;
    }

    /**
     * @return name of the folder, inside getFilesDir(), where the file is downloaded
     */
    protected abstract String getDownloadFolderName();

    /**
     * @return true to call onProgress while downloading
     */
    protected boolean progressEnabled() {
        return true;
    }

    public File getFile() {
        // With files directory F, folder docs and name a.pdf this gives F/docs/a.pdf.
        return new File(String.format("%s/%s/%s", mContext.getFilesDir().getAbsolutePath(), getDownloadFolderName(), fileName));
    }

    public boolean exists() {
        return getFile().exists();
    }

    /**
     * An AsyncTask runs only once, so each instance can be started once; null uses the shared
     * thread pool.
     */
    public void start(ExecutorService ex) {
        if (ex == null) {
            this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            this.executeOnExecutor(ex);
        }
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = getFile();
        boolean completed = false;
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;

        try {
            File folder = file.getParentFile();
            // Only logged: opening the output then fails and the catch reports it through onError.
            if (!folder.exists() && !folder.mkdirs()) {
                Log.v(TAG, "Download folder not created");
            }

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Any code but 200 fails, 204 included; the server's reason text becomes onError's
            // message.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                strError = connection.getResponseMessage();
                exception = new IOException("Server returned HTTP " + responseCode + " " + strError);
                Log.e(TAG, "Error downloading: " + exception.getLocalizedMessage());
                return null;
            }

            // This is -1 when the length is unknown or exceeds an int, and it is passed on as
            // total.
            long total = connection.getContentLength();
            // One value: connected (see onProgressUpdate)
            publishProgress(total);

            input = connection.getInputStream();
            output = new FileOutputStream(file);

            byte[] buffer = new byte[4096];
            long done = 0;
            int count;
            while ((count = input.read(buffer)) != -1) {
                // Returning here leaves completed false, so the finally block deletes the partial
                // file.
                if (isCancelled()) {
                    return null;
                }
                output.write(buffer, 0, count);
                done += count;
                if (progressEnabled()) {
                    // Two values: progress (see onProgressUpdate)
                    publishProgress(done, total);
                }
            }
            output.flush();
            completed = true;
            return file;
        } catch (Exception e) {
            strError = e.getLocalizedMessage();
            exception = e;
            Log.e(TAG, "Error downloading: " + strError, e);
            return null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                Log.w(TAG, "Error closing streams: " + e.getLocalizedMessage());
            }
            if (connection != null) {
                connection.disconnect();
            }
            // An unfinished file must not look downloaded
            if (!completed && output != null && file.exists() && !file.delete()) {
                Log.w(TAG, "Unfinished file not deleted: " + file);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // For example, a 10000 byte body read in full 4096 byte chunks gives
            // onConnected(10000), then onProgress with 4096, 8192 and 10000 of 10000.
            if (values.length == 1) {
                listener.onConnected(values[0]);
            } else {
                listener.onProgress(values[0], values[1]);
            }
        }
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // A cancelled task calls no listener method, not even onError.
        if (!isCancelled() && listener != null) {
            if (file != null) {
                listener.onComplete(file);
            } else {
                listener.onError(strError, exception);
            }
        }
    }
}
