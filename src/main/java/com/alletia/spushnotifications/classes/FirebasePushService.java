/*
 * Registers the device's Firebase token with a push web service and asks that service how many
 * notifications are pending. Registration starts either from the public registerPush calls or from
 * onTokenRefresh when the autoregister resource is true. registerPush polls for a token on
 * background threads. Both paths end in handleRegistration, which saves the token in default
 * shared preferences and posts it with the stored SDID to the register URL. The SDID returned is
 * saved and reported to a static one-shot listener and an optional static handler. Unregistering
 * and counting delegate to DataManagerSPushNotifications.
 */
package com.alletia.spushnotifications.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;
import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.datamanager.DataManagerSPushNotifications;
import com.alletia.spushnotifications.datamanager.SDataManagerListener;
import com.alletia.spushnotifications.db.DataBase;
import com.alletia.spushnotifications.model.SModPushPendingNotificationsCountResult;
import com.alletia.spushnotifications.model.SModPushRegisterResult;
import com.alletia.spushnotifications.objects.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class FirebasePushService extends FirebaseInstanceIdService
{
	public static String TAG = "FirebasePushService";

	/**
	 * Optional handler that, after a successful registration, receives an empty message whose what
	 * is the SDID parsed as an int. Only the handler-taking registerAppForPushNotifications sets
	 * it.
	 */
	public static Handler mHandlerPostRegister;

	/**
	 * One-shot callback: onRegisterDone and onRegisterFailed clear it after notifying. Being
	 * static, a later registerPush call replaces any listener still waiting.
	 */
	private static OnRegisterListener mListener;

	/**
	 * Sent as the username_auto form field; each registerPush or registerAppForPushNotifications
	 * call overwrites it.
	 */
	public static boolean username_auto = true;
	
	public static String getUsername(Context c)
	{
		return PreferencesSPush.getUsername(c);
	}

	public static String EXTRA_PUSH_WEBVIEW_URL = "webview";
	public static String PREFERENCE_ID_PUSH_NOTIF = "PreferencePushNotificationsId";

	/**
	 * Empty until initValues or registerAppForPushNotifications fills it; getUrlPushRegister
	 * treats empty as not yet built.
	 */
	public static String URL_PUSH_REGISTER = "";
	public static String GCM_SENDER_ID = "";

	/**
	 * Builds the URL lazily on first use, so static callers work before onCreate has run.
	 */
	private static String getUrlPushRegister(Context c)
	{
		if (TextUtils.isEmpty(URL_PUSH_REGISTER))
		{
			initValues(c);
		}

		return URL_PUSH_REGISTER;
	}
	
	private static void initValues(Context c)
	{
		URL_PUSH_REGISTER = PreferencesSPush.getWSBaseUrl(c) + 
				c.getString(R.string.smodpushnotifications_url_prefix_ws_1_1_register);
		GCM_SENDER_ID = c.getString(R.string.SMODPUSHNOTIFICATIONS_GCM_SENDER_ID);
	}
	
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		// Rebuilds the URL from the stored base URL each time the service is created, replacing
		// any URL set earlier by registerAppForPushNotifications.
		initValues(this);
	}

	public static void setRegisterListener(OnRegisterListener listener)
	{
		mListener = listener;
	}

	//region Listener

	public interface OnRegisterListener
	{
		public void onRegisterDone(String registerId, String registerToken);
		public void onRegisterFailed(Exception ex);
	}

	/**
	 * Notifies and then clears the listener, so a second call for the same registration does
	 * nothing.
	 */
	protected void onRegisterDone(String registerId, String registerToken)
	{		
		if (mListener != null)
		{
			mListener.onRegisterDone(registerId, registerToken);
			mListener = null;
		}

		return;
	}

	protected void onRegisterFailed(Exception ex)
	{		
		if (mListener != null)
		{
			mListener.onRegisterFailed(ex);
			mListener = null;
		}

		return;
	}

	//endregion

	private static void registerPush(Context c)
	{
		// Starts the token poll at attempt 1.
		registerPush(c, 1);
	}
	
	/**
	 * When a token exists, registration runs on a new thread. Otherwise a new thread sleeps one
	 * second and retries, so the poll gives up after about ten seconds. Giving up only logs; the
	 * listener is neither called nor cleared.
	 */
	private static void registerPush(final Context c, final int intTry)
	{
		String registerToken = FirebaseInstanceId.getInstance().getToken();

		if (!TextUtils.isEmpty(registerToken))
		{
			new Thread(new Runnable()
	        {
	            public void run()
	            {
	            	// A new instance is built only to reach the instance methods; Context comes
	            	// from c because this object is never started as a service.
	            	new FirebasePushService()
	            		.handleRegistration(c, FirebaseInstanceId.getInstance().getToken());
	            }
			}).start();
		}
		else
		{
			// Calls numbered 1 through 10 schedule a retry; the 11th falls to the else branch.
			if (intTry <= 10)
			{
				new Thread(new Runnable()
		        {
		            public void run()
		            {
		            	Log.d(TAG, "Waiting for the token");
		            	try
		            	{
		            		Thread.sleep(1000);
		            	}
		            	catch (Exception e)
		            	{
							Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
		            	}
		            	
		            	Log.d(TAG, "Retrying");
		            	// Retries from the worker thread, so each attempt after the first runs on
		            	// a fresh thread.
		            	registerPush(c, intTry+1);
		            }
				}).start();
			}
			else
			{
				Log.e(TAG, "Register push failed");
			}
		}
		
		return;
	}

	// region Auto Register

	/**
	 * Registers the app to the push service.
	 * @param c the application's context
	 * @param listener notified when the registration finishes or fails
	 */
	public static void registerPush(Context c, OnRegisterListener listener)
	{
		// Passes a null username, so setUsername is called with null.
		registerPush(c, null, true, listener);
	}

	/**
	 * The listener and username options are stored before the poll starts because the worker
	 * threads read them later through the static fields.
	 */
	public static void registerPush(Context c, String username, boolean usernameAuto, OnRegisterListener listener)
	{
		mListener = listener;
		username_auto = usernameAuto;

		PreferencesSPush.setUsername(c, username);

		registerPush(c);

		return;
	}

    @Override
    public void onTokenRefresh()
    {
    	super.onTokenRefresh();

    	if (this.getResources().getBoolean(R.bool.smodpushnotifications_autoregister))
    	{
			PreferencesSPush.checkInstallDate(getApplicationContext());
    		
    		// Get updated InstanceID token.
	        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

	        // Runs synchronously inside onTokenRefresh, including the blocking HTTP post.
	        handleRegistration(getApplicationContext(), refreshedToken);
		}
		else
		{
			Log.d(TAG, "Google autoregister ignored");
		}
    }
    
	private void handleRegistration(Context c, String registration_id) 
	{
        Log.d(TAG, "Received registration ID");
        
     	// Guardem el registerId
     	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
     	// The token is saved before the post, so it stays stored even if the server call fails.
     	sharedPreferences.edit().putString(PREFERENCE_ID_PUSH_NOTIF, registration_id).apply();

     	sendRegistrationToPushServer(c, registration_id);
	}

	private void sendRegistrationToPushServer(Context c, String registration_id) 
	{
		String strUrlPush = getUrlPushRegister(c);
		
		// An empty URL skips registration and only logs; the listener stays set and is not
		// notified.
		if (!strUrlPush.equals(""))
		{
			Log.i(TAG, "Registering for push");
			
			// The same client and post object serve both Registrate attempts; each call replaces
			// the post's entity.
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(strUrlPush);
			
			try 
			{
				String sdid = "";
				String regid = "";
				
				regid = registration_id;
				sdid = getDeviceIdentifier(c);
				
				// Registrate returns an empty string when the response carries no SDID.
				sdid = Registrate(sdid, regid, getUsername(c), client, post, c);
				
				if (TextUtils.isEmpty(sdid))
				{
					// The second attempt sends the still-empty sdid as both the sdid and username
					// fields.
					sdid = Registrate(sdid, regid, sdid, client, post, c);
				}
				if (TextUtils.isEmpty(sdid))
				{
					// Two empty results end here, and the catch below reports the failure through
					// onRegisterFailed.
					throw new Exception("No SDID");
				}
				
				// The SDID is saved before the callbacks run, so they can read it back from
				// preferences.
				PreferencesSPush.setSDID(c, sdid);
				onRegisterDone(sdid, registration_id);
				
				if (mHandlerPostRegister != null)
				{
					// parseInt needs a numeric SDID. For example, "42" sends what 42, while a
					// non-numeric value throws NumberFormatException into the catch below, after
					// onRegisterDone has already cleared the listener.
					mHandlerPostRegister.sendEmptyMessage(Integer.parseInt(sdid));
				}

				Log.w(TAG, "ENTRO CON USUARIO " + sdid);

				if (mListener != null)
				{
					mListener.onRegisterDone(sdid, registration_id);
				}
				
				
				
				
				//INICIO WS2.2
				try
				{
					// The category fetch runs only when the urlwsapp preference is set. Its result
					// is only logged, and errors are caught here so they never turn a completed
					// registration into onRegisterFailed.
					String urlWsApp = Preferences.getString(c, "urlwsapp", "");
					if (!TextUtils.isEmpty(urlWsApp))
					{
						Log.v(TAG, "WS2.2");

						DataManagerSPushNotifications dataManagerSPushNotifications = new DataManagerSPushNotifications(c);
						dataManagerSPushNotifications.getCategoriesList(
								urlWsApp, false, new SDataManagerListener()
								{
									@Override
									public void onCompletion(Object listaCategories)
									{
										Log.v(TAG, "WS2.2 complete");
									}

									@Override
									public void onError(Object error)
									{
										Log.v(TAG, "WS2.2 failed: " + error);
									}
								}
								);
					}
					else
					{
						Log.v(TAG, "WS2.2 not called, no url");
					}
				}
				catch (Exception e)
				{
					Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
				}
				//FI WS2.2
			} 
			catch (Exception e) 
			{
				//Mostramos un error mediante un Listener
				onRegisterFailed(e);

				//Log
				Log.e(TAG,"Error: " + e.getLocalizedMessage(),e);
			}
		}
		else
		{
			Log.e(TAG, "No url for push");
		}
	}

	/**
	 * Posts one form-encoded request and parses the JSON body with Gson. Returns the SDID, or an
	 * empty string when the body parses to null or has no SDID. IOException and Gson's unchecked
	 * parse errors reach the caller's catch.
	 */
	private String Registrate(String sdid, String regid, String strUsername, HttpClient client, 
			HttpPost post, Context c) throws IOException
	{
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("sdid", sdid));
		nameValuePairs.add(new BasicNameValuePair("did", regid));
		nameValuePairs.add(new BasicNameValuePair("platform", "android"));
		nameValuePairs.add(new BasicNameValuePair("token", c.getString(R.string.SMODPUSHNOTIFICATIONS_APP_TOKEN_ID)));
		// Language code of the default locale, for example "en".
		nameValuePairs.add(new BasicNameValuePair("lang", Locale.getDefault().getLanguage()));
		nameValuePairs.add(new BasicNameValuePair("username", strUsername));
		nameValuePairs.add(new BasicNameValuePair("username_auto", 
				String.valueOf(username_auto)));
		nameValuePairs.add(new BasicNameValuePair("enabled", PreferencesSPush.isEnabled(c) ? "true" : "false"));

		post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

		HttpResponse response = client.execute(post);
		// UTF-8 is used only when the response declares no charset.
		String text = EntityUtils.toString(response.getEntity(), "UTF-8");
		
		Gson gson = new Gson();
		SModPushRegisterResult result = gson.fromJson(text, SModPushRegisterResult.class);
		
		String strReturn = "";
		if (result != null && !TextUtils.isEmpty(result.getStrSDID()))
		{
			strReturn = result.getStrSDID();
		}
		
		return strReturn;
	}

	/**
	 * Devuelve el Device identifier. Para saber si es valido hay que comprobar que no sea vacio
	 *
	 * @param c 		Context
	 *
	 */
	private String getDeviceIdentifier(Context c)
	{
		return PreferencesSPush.getSDID(c);
	}

	// endregion

	// region Manual Register

	private static void registerAppForPushNotifications(Context c, String strWebServiceUrl, boolean usernameauto)
	{	
		Resources resources = c.getResources();

		// The given base URL is also stored as the WS base URL, so a later initValues rebuilds
		// this same register URL.
		URL_PUSH_REGISTER = strWebServiceUrl + resources.getString(R.string.smodpushnotifications_url_prefix_ws_1_1_register);

		username_auto = usernameauto;

		// Stores the app token id that unregisterPushNotifications and the pending-count query
		// read back.
		PreferencesSPush.setAppTokenID(c, c.getString(R.string.SMODPUSHNOTIFICATIONS_APP_TOKEN_ID));
		PreferencesSPush.setWSBaseUrl(c, strWebServiceUrl);

		registerPush(c);

		return;
	}

	/**
	 * Sets the register URL, and the post-register handler when handler is non-null. A null
	 * handler keeps any handler set earlier.
	 */
	private static void registerAppForPushNotifications(Context c, final String strWebServiceUrl,
			boolean usernameAuto, String appTokenId, Handler handler)
	{
		Resources resources = c.getResources();
		
		URL_PUSH_REGISTER = strWebServiceUrl + resources.getString(R.string.smodpushnotifications_url_prefix_ws_1_1_register);
		username_auto = usernameAuto;
		
		
		if(handler != null)
		{
			mHandlerPostRegister = handler;
		}
		
		Log.i(TAG, "Registering to " + URL_PUSH_REGISTER);
		registerPush(c);

		return;
	}

	// endregion

	// region Unregister

	public interface UnregisterListener
	{
		void onUnregistered(SModPushRegisterResult registerResult);
		void onError(Object error);
	}

	/**
	 * On success the stored username is removed before the listener gets the result cast to
	 * SModPushRegisterResult; errors go to the listener unchanged.
	 */
	public static void unregisterPushNotifications(final Context c, final UnregisterListener listener)
	{
		DataManagerSPushNotifications dataManager = new DataManagerSPushNotifications(c);
		dataManager.unregisterUserPush(PreferencesSPush.getAppTokenID(c), new SDataManagerListener(){
			@Override
			public void onCompletion(Object objResult)
			{
				PreferencesSPush.removeUsername(c);
				
				if(listener != null)
					listener.onUnregistered((SModPushRegisterResult)objResult);
			}

			@Override
			public void onError(Object error)
			{
				if(listener != null)
					listener.onError(error);
			}
		});
	}

	// endregion


	public static void enablePush(Context c, OnRegisterListener listener)
	{
		// The flag is stored first because Registrate sends it as the enabled field.
		PreferencesSPush.setEnabled(c, true);

		registerPush(c, listener);
	}

	public static void disablePush(Context c, UnregisterListener listener)
	{
		// The flag stays false even if the unregister call fails.
		PreferencesSPush.setEnabled(c, false);

		unregisterPushNotifications(c, listener);
	}

	public static void getNumNovesNotificacions(Context c, TextView txtResultat)
	{
		FirebasePushService.getNumNovesNotificacions(c, txtResultat, null);
	}
	
	public static void getNumNovesNotificacions(Context c, NovesNotificacionsListener listener)
	{
		FirebasePushService.getNumNovesNotificacions(c, null, listener);
	}
	
	/**
	 * Obtener el numero de nuevas/pendientes notificaciones
	 **/
	public static void getNumNovesNotificacions(final Context c, final TextView txtResultat, final NovesNotificacionsListener listener)
	{
		// Initialization failures are only logged; the query below still reads DataBase.Context.
		try
		{
			DataBase.initialize(c);
		}
		catch (Exception e)
		{
			Log.e("SPush", "Error: " + e.getLocalizedMessage(), e);
		}

		//Utilizamos la fecha de la ultima notificacion si la hay
		String strDate = DataBase.Context.NotificacionsSet.getNewestNotificationDate();
		
		//Si no existe, utilizamos la fecha de instalacion de la app
		if (TextUtils.isEmpty(strDate))
		{
			// With no stored notification, counting starts from the app install date.
			strDate = PreferencesSPush.getAppInstallationDate(c);
		}
		
		//Obtenemos el strTokenAppID
		final String strAppTokenID = PreferencesSPush.getAppTokenID(c);
		
		DataManagerSPushNotifications dataManagerSPushNotifications = new DataManagerSPushNotifications(c);
		// Sends the chosen date and the app token id; the answer arrives through the callbacks
		// below.
		dataManagerSPushNotifications.getPendingNotificacionsCount(strDate, strAppTokenID, new SDataManagerListener(){
			@Override
			public void onCompletion(Object objResult)
			{
				SModPushPendingNotificationsCountResult result = (SModPushPendingNotificationsCountResult) objResult;

				try
				{
					//Mostramos el resultado
					if (txtResultat != null)
					{
						// A positive total shows the view with the number, so 3 shows "3". Zero or
						// less hides the view but still sets its text.
						if (result.getIntTotal() > 0)
						{
							txtResultat.setText(String.valueOf(result.getIntTotal()));
							txtResultat.setVisibility(View.VISIBLE);
						}
						else
						{
							txtResultat.setText(String.valueOf(result.getIntTotal()));
							txtResultat.setVisibility(View.GONE);
						}
					}
					
					//Llamamos al listener
					if (listener != null)
					{
						listener.onGetNumNovesNotificacionsFinishedListener(result.getIntTotal());
					}
				}
				catch (Exception e)
				{
					//Log
					Log.e("PushNotificationManager", "Error: " + e.getLocalizedMessage(), e);
				}
			}

			@Override
			public void onError(Object error)
			{
				//Mostramos el resultado
				if (txtResultat != null)
				{
					// On error the view is hidden and the listener gets 0, the same as when there
					// are no new notifications.
					txtResultat.setText(String.valueOf(0));
					txtResultat.setVisibility(View.GONE);
				}
				
				//Llamamos al listener
				if (listener != null)
				{
					listener.onGetNumNovesNotificacionsFinishedListener(0);
				}
			}
		});
	}

    public interface NovesNotificacionsListener
    {
        public void onGetNumNovesNotificacionsFinishedListener(int intNovesNotificacions);
    }
}
