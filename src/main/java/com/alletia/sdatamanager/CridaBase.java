package com.alletia.sdatamanager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alletia.sdatamanager.webservices.WebserviceRequestAsyncTask;
import com.alletia.sdatamanager.webservices.listeners.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 * @class CridaBase
 * <br>One call ("crida") to the web services, with its cache:</br>
 * <br>prepareCache() (background) → readFromCache() → the request → readResult() → saveData() (background) → onSuccess(),
 * or onError() / onFatalError() when the server answers KO.</br>
 * Subclasses call execute() at the end of their constructor, once their fields are set.
 */
public abstract class CridaBase {

    protected Context mContext;

    private AsyncTask<Void, Void, Void> mTask;
    private WebserviceRequestAsyncTask mRequest;
    /**
     * Checked in every callback, because a callback can still arrive after cancel().
     */
    private boolean mCancelled = false;

    public CridaBase(Context context) {
        this.mContext = context;
    }

    //---------- STEPS ---------------

    protected abstract WSRequestParams getRequest();

    protected abstract void readFromCache();

    protected abstract void readResult(BasicWSResult result);

    protected abstract void onError(String error);

    protected abstract void onSuccess();

    /**
     * prepareCache - Reads the stored data that readFromCache() delivers. Runs in background.
     */
    protected void prepareCache() {
    }

    /**
     * saveData - Stores what readResult() read. Runs in background.
     */
    protected void saveData() {
    }

    /**
     * onFatalError - The server refused the session (HTTP 401 or strMsg "1001").
     */
    protected void onFatalError() {
        // By default a fatal error reaches onError() with an empty message.
        onError("");
    }

    //---------- EXECUTION ---------------

    public void execute() {
        // THREAD_POOL_EXECUTOR lets several calls run at once instead of one after another on
        // AsyncTask's serial executor.
        mTask = new StepTask(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancel() {
        mCancelled = true;
        if (mTask != null) {
            mTask.cancel(true);
        }
        if (mRequest != null) {
            mRequest.cancel(true);
        }
    }

    private void sendRequest() {
        WSRequestParams params = getRequest();
        params.setListener(new SDataManagerListener() {
            @Override
            public void onCompletion(BasicWSResult wsResult) {
                if (mCancelled) {
                    return;
                }
                readResult(wsResult);
                // readResult() runs before saveData() starts, so saveData() sees what it read.
                // mTask is replaced so that cancel() also reaches the save step.
                mTask = new StepTask(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onError(BasicWSResult wsResult) {
                if (mCancelled) {
                    return;
                }
                // On an error neither saveData() nor onSuccess() runs.
                if (wsResult.isFatalError()) {
                    onFatalError();
                } else {
                    CridaBase.this.onError(wsResult.getStrMsg());
                }
            }
        });
        // Kept so cancel() can stop the request.
        mRequest = WebserviceRequestAsyncTask.getWSResponse(mContext, params, null);
    }

    /**
     * The background steps: the cache before the request, the saving after it.
     */
    private class StepTask extends AsyncTask<Void, Void, Void> {
        private final boolean cache;

        StepTask(boolean cache) {
            this.cache = cache;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if (cache) {
                    prepareCache();
                } else {
                    saveData();
                }
            } catch (Exception e) {
                // An exception in prepareCache() or saveData() is only logged. The call goes on,
                // and readFromCache(), the request or onSuccess() still run.
                Log.e("CridaBase", "Error: " + e.getLocalizedMessage(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (mCancelled) {
                return;
            }
            if (cache) {
                // Cached data is delivered before the request is sent, so the caller can show it
                // while waiting.
                readFromCache();
                sendRequest();
            } else {
                onSuccess();
            }
        }
    }
}
