/*
 * Base activity for the app's screens, built on the data-manager activity. It ties an analytics
 * session to onStart/onStop and makes the home button finish the screen. It also shows in-app
 * alerts for push notifications: onCreate builds a broadcast receiver, onResume registers it and
 * onPause unregisters it, so alerts only appear while the screen is in the foreground. All dialogs
 * inflate the same custom_dialog layout on a transparent window and log any failure to show.
 * onResume also reapplies the secure-window flag from secureActivity().
 */
package com.alletia.bievents.objects.classes;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.flurry.android.FlurryAgent;
import com.alletia.bievents.push.MEFirebase;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.CustomDialogBinding;
import com.alletia.sdatamanager.classes.SDMActivity;
import com.alletia.spushnotifications.classes.PreferencesSPush;

public class MEActivity extends SDMActivity {
    
    /**
     * Created once in onCreate and reused for every onResume/onPause register and unregister pair,
     * so onCreate must run before the first onResume.
     */
    private BroadcastReceiver notificationAlertReceiver;
    
    @Override
    protected String getTag() {
        // The runtime class's simple name is used, so each subclass logs under its own name rather
        // than this base class.
        return this.getClass().getSimpleName();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The analytics session spans the visible lifetime: it starts here after the superclass
        // and ends in onStop.
        FlurryAgent.onStartSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Does nothing when the screen has no support action bar; the up arrow it shows is handled by
     * onOptionsItemSelected, which finishes the activity.
     */
    protected void setHomeAsUpEnabled() {
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }
    }

    /**
     * Callback run by the one-button showErrorMessage after the user presses accept and the dialog
     * is dismissed.
     */
    public interface OnDismissDialog {
        public void onDismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Both the platform and AppCompat home ids are accepted, so the up arrow finishes the
        // screen whichever action bar raised it.
        if (i == android.R.id.home || i == androidx.appcompat.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        notificationAlertReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // When the app is flagged as in the background the broadcast is dropped, and
                // nothing is kept to show later.
                if (!MEApplication.inBackground){
                    final String strCode = intent.getStringExtra("strCode");
                    final String strValue = intent.getStringExtra("strValue");
                    String strMsg = intent.getStringExtra("strMsg");
                    
                    // If the extra is missing the id defaults to -1, and that value is what gets
                    // passed to cancel below.
                    final int intPushId = intent.getIntExtra("pushId", -1);
                    
                    // Accept opens the notification's target; the "later" button has a null
                    // action, so it only dismisses the dialog and leaves the system notification
                    // in place.
                    showOptionsMessage(strMsg, getString(R.string.notification_received_accept_dialog), v -> {
                        MEFirebase firebase = new MEFirebase();
                        Intent notificationIntent = firebase.getCustomNotificationIntent(mContext, null, strCode, strValue);
                        // A custom intent is built from the code and value; when the helper
                        // returns null, the default notifications intent from the push preferences
                        // is used instead.
                        if (notificationIntent == null)
                            notificationIntent = PreferencesSPush.getDefaultNotificationsIntent(mContext);
                        
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Removes the matching tray notification, since the user has now acted on
                        // it from the dialog.
                        manager.cancel(intPushId);
                        
                        startActivity(notificationIntent);
                    }, getString(R.string.notification_received_later_dialog), null);
                }
            }
        };

        dlog("OnCreate");

    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume; without it, a second
        // onResume would register the same receiver again.
        mContext.unregisterReceiver(notificationAlertReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        dlog("OnResume");

        // Re-applies the current action bar title through the custom font on every resume, only
        // when both the bar and a title exist.
        if (getSupportActionBar() != null && getSupportActionBar().getTitle() != null) {
            setTitleWithFont(getSupportActionBar().getTitle().toString());
        }

        // The receiver listens only for the "showAlertNotification" action and is not exported, so
        // broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(mContext, notificationAlertReceiver, new IntentFilter("showAlertNotification"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Runs on every resume, so a subclass's secureActivity() answer is reapplied each time the
        // screen returns.
        setSecure(secureActivity());
    }

    private OnDismissDialog mListener;

    /**
     * One-button dialog that keeps the layout's title and hides the two-option row. The listener
     * is called without a null check, so callers must pass one; it only runs if the accept button
     * is pressed.
     */
    protected void showErrorMessage(String strMessage, final OnDismissDialog listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        CustomDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog, null, false);
        binding.bottomButtons.setVisibility(View.GONE);
        binding.message.setText(strMessage);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        // The title feature must be requested before show(), because the custom layout supplies
        // its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.accept.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDismiss();
        });
        // If show() throws, the error is logged and the caller gets neither a dialog nor a
        // callback.
        try {
            dialog.show();
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Same dialog as above without a callback; it stays cancelable, so back or an outside tap also
     * closes it.
     */
    public void showErrorMessage(String strMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        CustomDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog, null, false);
        binding.bottomButtons.setVisibility(View.GONE);
        binding.message.setText(strMessage);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.accept.setOnClickListener(v -> dialog.dismiss());
        try {
            dialog.show();
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Hides both the title and the option row and makes the dialog non-cancelable, so only the
     * accept button closes it.
     */
    public void showMessage(String strMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        CustomDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog, null, false);
        binding.bottomButtons.setVisibility(View.GONE);
        binding.message.setText(strMessage);
        binding.title.setVisibility(View.GONE);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        binding.accept.setOnClickListener(v -> dialog.dismiss());
        try {
            dialog.show();
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Title-less variant that stays cancelable; onAccept runs only on the accept button, not when
     * the dialog is cancelled with back.
     */
    public void showMessage(String strMessage, final Runnable onAccept) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        CustomDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog, null, false);
        binding.bottomButtons.setVisibility(View.GONE);
        binding.message.setText(strMessage);
        binding.title.setVisibility(View.GONE);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.accept.setOnClickListener(v -> {
            dialog.dismiss();
            onAccept.run();
        });
        try {
            dialog.show();
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Passes the title straight through to the two-button showErrorMessage.
     */
    protected void showOptionsMessage(String title, String strMessage, String btnLabel1, View.OnClickListener action1, String btnLabel2, View.OnClickListener action2){
        showErrorMessage(title, strMessage, btnLabel1, action1, btnLabel2, action2);
    }
    
    /**
     * Passes an empty title, which replaces the layout's title text with nothing; the overload
     * below passes null, which leaves the layout's title untouched.
     */
    protected void showOptionsMessage(String strMessage, String btnLabel1, View.OnClickListener action1, String btnLabel2, View.OnClickListener action2){
        showErrorMessage("", strMessage, btnLabel1, action1, btnLabel2, action2);
    }

    protected void showErrorMessage(String strMessage, String btnLabel1, View.OnClickListener action1, String btnLabel2, View.OnClickListener action2) {
        showErrorMessage(null, strMessage, btnLabel1, action1, btnLabel2, action2);
    }
    
    /**
     * Two-button dialog: the single accept button is hidden and the positive and negative buttons
     * carry the labels. Each button dismisses first, then runs its action if one was given. The
     * dialog is not cancelable, so the user must press one of them.
     */
    protected void showErrorMessage(String title, String strMessage, String btnLabel1, View.OnClickListener action1, String btnLabel2, View.OnClickListener action2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        CustomDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog, null, false);
        // A null title keeps whatever title text the layout defines.
        if (title != null)
            binding.title.setText(title);
        binding.message.setText(strMessage);
        binding.accept.setVisibility(View.GONE);

        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.positive.setText(btnLabel1);
        binding.negative.setText(btnLabel2);

        binding.positive.setOnClickListener(v1 -> {
            dialog.dismiss();
            if (action1 != null)
                action1.onClick(v1);
        });

        binding.negative.setOnClickListener(v1 -> {
            dialog.dismiss();
            if (action2 != null)
                action2.onClick(v1);
        });

        dialog.setCancelable(false);

        try {
            dialog.show();
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and screen recording. Any exception is
     * logged so that toggling the flag cannot crash the screen.
     */
    protected void setSecure(boolean secure) {
        try {
            Window window = getWindow();
            if (window != null) {
                if (secure) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    dlog("Secure activity enabled");
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    dlog("Secure activity disabled");
                }
            }
        } catch (Exception ex) {
            elog(ex);
        }
    }

    /**
     * Defaults to true, so every subclass gets a secure window unless it overrides this method.
     */
    protected boolean secureActivity() {
        return true;
    }
    
}
