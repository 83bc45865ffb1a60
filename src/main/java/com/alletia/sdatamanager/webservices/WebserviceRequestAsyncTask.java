package com.alletia.sdatamanager.webservices;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alletia.sdatamanager.R;
import com.alletia.sdatamanager.webservices.listeners.SDataManagerListener;
import com.alletia.sdatamanager.webservices.listeners.SDataManagerLogOutListener;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;
import com.alletia.sdatamanager.webservices.results.SDataManagerResult;
import com.alletia.sutils.classes.SNetworkUtils;

import java.lang.reflect.Constructor;
import java.util.concurrent.ExecutorService;

/**
 * @class WebserviceRequestAsyncTask
 * <br>Async task for get data from webservice</br>
 */
public class WebserviceRequestAsyncTask extends AsyncTask<WSRequestParams, Void, BasicWSResult> {



	//Static
	public static String TAG = "SDataManager";

	//Atributtes
	private WSRequestParams	config = null; //DataManagerConfig of this task
	private boolean		error = false; //If there has been a error or not

	private SDataManager	mDataManager; //The core of th comunication
	private Context			mContext;

	private BasicWSResult result;


    /**
     * Starts the task at once on the given executor, or the shared thread pool when null, and
     * returns it for cancel or getResult.
     */
    public static WebserviceRequestAsyncTask getWSResponse(final Context context, final WSRequestParams params, final ExecutorService executor)
    {

        WebserviceRequestAsyncTask wsrequests = new WebserviceRequestAsyncTask();
        // Only the application context is stored, so the task holds no Activity.
        wsrequests.mContext = context.getApplicationContext();

        if(executor != null)
		{
			wsrequests.executeOnExecutor(executor, params);
		}else{
			wsrequests.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		}


        return wsrequests;
    }

    @Override
    protected void onCancelled() {
        // mDataManager is created in doInBackground, so cancelling before that only suppresses the
        // callbacks.
        if (mDataManager != null) {
            try {
                mDataManager.cancel();
            }
            catch (Exception ex){
                Log.e("WSAsyncTask", "Error: " + ex.getLocalizedMessage(), ex);
            }
        }

        super.onCancelled();
    }
    /**
     * <param> params One element: WSRequestParams. First param is the request configuration
     * */
	@Override
	protected BasicWSResult doInBackground(WSRequestParams ... params) {

		BasicWSResult result= new BasicWSResult();
		mDataManager = new SDataManager();

		String strErrorMsg = "";
		// A missing or null first parameter skips the request entirely.
		if (params.length > 0 && params[0] != null) {
			config = params[0];

			try {
				if (SNetworkUtils.isInternetConnectionAvailable(mContext)) {
					SDataManagerResult ws_result = mDataManager.getJSON(mContext, config);

					// A cancelled task returns the default result, and onPostExecute then skips
					// all callbacks.
					if (isCancelled()) {
						return result;
					}

					// An error message takes priority over a body; an empty body with no message
					// also counts as an error.
					if (!TextUtils.isEmpty(ws_result.getStrErrMsg())) {
						error = true;
						result.setHttpCode(ws_result.getHttpServerCode());
						strErrorMsg = ws_result.getStrErrMsg();
					}
					else if (!TextUtils.isEmpty(ws_result.getJsonResult())) {
						result = parseJSONResult(ws_result.getJsonResult(), config.getBasicWSResultClassName());
						result.setHttpCode(ws_result.getHttpServerCode());
					}
					else {
						error = true;
						result.setHttpCode(ws_result.getHttpServerCode());
					}
				}
				else {
					error = true;
					strErrorMsg = mContext.getString(R.string.error_no_connection_available);
				}

			}
			catch (Exception ex){
				error = true;
				strErrorMsg = mContext.getString(R.string.error_handled_exception);
			}
		}

		// On error the result is rebuilt as KO with the error text, keeping only the HTTP code;
		// e.g. code 500 with an empty body gives KO, message "" and code 500.
		if (result == null || error) {

			int httpCode = result == null ? -1 : result.getHttpCode();
			result =  instantiateBasicResult(config.getBasicWSResultClassName());	
			result.setStrMsg(strErrorMsg);
			result.setResult(WSConstants.KO);
			result.setHttpCode(httpCode);


			Log.e(TAG, strErrorMsg);
		}

		// A parsed result that reports KO also counts as an error, so it goes to onError instead
		// of onCompletion.
		if (result.getResult().equals(WSConstants.KO)){
			error = true;
		}

		this.result = result;
		return result;
	}


	@Override
	protected void onPostExecute(BasicWSResult result) {
		super.onPostExecute(result);

		// Runs on the main thread; nothing is delivered when the task was cancelled.
		if (!isCancelled()) {
			if (error) {
				// The logout check runs before the error listener, so forceLogOut comes before
				// onError.
				logout (result, config.getListenerLogOut());
				error (result, config.getListener());
			}
			else {
				completion (result, config.getListener());
			}
		}
	}


	/**
     * GetResult
	 */
	public BasicWSResult getResult() {
		return result;
	}

	/**
	 * completion
	 * <br>Method called inmediatly after async connection finish</br>
	 * @param result 			: Result of comunication
	 * @param listener			: Optional listener to ask for application if need
	 */
	protected void completion(final BasicWSResult result, SDataManagerListener listener){
		if (listener!=null){
			listener.onCompletion(result);
		}
	}

	/**
	 * error
	 * <br>Method called inmediatly after a webservice async connection has a error</br>
	 * @param result 			: Result of comunication
	 * @param listener			: Optional listener to ask for application if need
	 */
	protected void error(final BasicWSResult result, SDataManagerListener listener){
		if (listener!=null){
			listener.onError(result);
		}
	}

	/**
	 * logout
	 * <br>Method called inmediatly after a webservice async connection has a error</br>
	 * @param result 			: Result of comunication
	 * @param listener			: Optional listener to ask for application if need
	 */
	protected void logout(final BasicWSResult result, SDataManagerLogOutListener listener){
		// Forced logout needs a KO result whose message equals "1001", ignoring case.
		if (listener!=null && result.isKO() && result.getStrMsg().equalsIgnoreCase("1001")){
			listener.forceLogOut();
		}

	}
	
	/**
	 * A parse error or a null from Gson is replaced by a new instance of className marked KO.
	 */
	private BasicWSResult parseJSONResult(final String json, final String className) {
		BasicWSResult result = instantiateBasicResult(className);	

		try {
			// The instance only supplies the target class for Gson; its own fields are discarded.
			result = new Gson().fromJson(json, result.getClass());
			result.manualDeserialization();
		} catch (Exception ex) {
			Log.e(TAG, "Error: " + ex.getLocalizedMessage(), ex);
			result = null;
		}

		if (result == null){
			result = instantiateBasicResult(className);
			result.setResult(WSConstants.KO);	
		}

		return result;
	}

	/**
	 * className needs a public no-argument constructor, or a plain KO BasicWSResult is returned;
	 * it must also name a BasicWSResult subclass, since the cast below is outside the try.
	 */
	private BasicWSResult instantiateBasicResult (final String className) {

		Object instance = null;
		boolean ko = false;

		try {
			Class<?> c = Class.forName(className);
			Constructor<?> cons = c.getConstructor();
			instance = cons.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			ko = true;
		}

		BasicWSResult childClass = (BasicWSResult) instance;
		return ko ? new BasicWSResult(WSConstants.KO) : childClass;
	}

}
