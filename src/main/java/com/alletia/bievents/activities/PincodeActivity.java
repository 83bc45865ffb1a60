/*
 * Logs a user in with a PIN. The login button or the PIN field's editor action starts a pincode
 * check request registered under the key "login". Triggering again while that request exists
 * cancels it instead of starting another. The form is switched to a busy state before the request,
 * and cancelLogin restores it on success, on error and on cancellation; on success the entered PIN
 * is handed to Manager.pinLogin. onResume closes the screen once preferences report a logged-in
 * user.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaCheckPincode;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityPincodeBinding;

public class PincodeActivity extends MEActivity {

    private ActivityPincodeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pincode);

        mBinding.back.setOnClickListener(view -> finish());

        mBinding.login.setOnClickListener(this::doLogin);
        mBinding.pin.setOnEditorActionListener((v, actionId, event) -> doLogin(v));
    }

    private boolean loginWithPin(View view) {
        Manager.pinLogin(mContext, mBinding.pin.getText().toString());
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not only after creation, so the screen also closes if a
        // session exists when it becomes visible again.
        if (MEPreferences.isLoggedIn(mContext)) {
            finish();
        }
    }

    /**
     * Every branch returns true, so when this serves as the editor-action listener the action is
     * reported as handled.
     */
    private boolean doLogin(View view) {
        amagarTeclat(mBinding.pin);
        final String pin = mBinding.pin.getText().toString();
        // While a request is registered under "login", pressing again cancels it and restores the
        // form rather than sending a second check.
        if (existCrida("login")) {
            cancelLogin();
        } else if (!TextUtils.isEmpty(pin)) {
            showLoggingIn();

            DatamanagerMedEvents.CheckPincodeListener checkPincodeListener = new DatamanagerMedEvents.CheckPincodeListener() {

                @Override
                public void onSuccess() {
                    // The captured pin is the text read at submission; showLoggingIn disabled the
                    // field, so it cannot have been edited since.
                    Manager.pinLogin(mContext, pin);
                    cancelLogin();
                }

                @Override
                public void onError(String message) {
                    showErrorMessage(message);
                    cancelLogin();
                }

            };
            setCrida("login", new CridaCheckPincode(mContext, pin, checkPincodeListener));
        } else {
            showErrorMessage(getString(R.string.login_pincode_fields_needed));
        }

        return true;
    }

    /**
     * This undoes showLoggingIn. Both listener callbacks and the cancel branch call it, so the
     * form becomes usable again whatever the outcome.
     */
    private void cancelLogin() {
        cancelCrida("login");
        mBinding.login.setText(R.string.pincode_login);
        mBinding.progressLogin.setVisibility(View.GONE);
        mBinding.pin.setEnabled(true);
    }

    private void showLoggingIn() {
        mBinding.login.setText("");
        mBinding.progressLogin.setVisibility(View.VISIBLE);
        mBinding.pin.setEnabled(false);
    }

}
