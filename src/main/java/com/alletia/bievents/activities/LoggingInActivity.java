/*
 * Runs a login in the background while a pulsing progress indicator is shown, using either a
 * nickname with a PIN or a username with a password. Credentials come from saved state when it
 * holds a PIN, otherwise from the intent extras, and a non-empty PIN decides which call login()
 * makes. Each attempt hides cancel and retry and starts the animation; success hands off to
 * Manager.loginFinished and closes the screen, while an error stops the animation, shows the
 * message and brings back retry, which repeats the same attempt.
 */
package com.alletia.bievents.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaLogin;
import com.alletia.bievents.datamanager.crides.access.CridaLoginPincode;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityLoggingInBinding;

public class LoggingInActivity extends MEActivity {

    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PIN = "pin";




    private ActivityLoggingInBinding mBinding;

    private ValueAnimator mAnimator;

    private String mPin;
    private String mNickname;
    private String mUsername;
    private String mPassword;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        // Saved state is used only when it contains the PIN key, and then all four fields are
        // restored from it together.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PIN)) {
            mPin = savedInstanceState.getString(KEY_PIN);
            mUsername =savedInstanceState.getString(KEY_USERNAME);
            mPassword =savedInstanceState.getString(KEY_PASSWORD);
            mNickname = savedInstanceState.getString(KEY_NICKNAME);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Extras carry one credential pair, PIN with nickname or username with password,
                // and the other pair stays null.
                if (bundle.containsKey(KEY_PIN)) {
                    mPin = bundle.getString(KEY_PIN);
                    mNickname = bundle.getString(KEY_NICKNAME);
                } else {
                    mUsername = bundle.getString(KEY_USERNAME);
                    mPassword = bundle.getString(KEY_PASSWORD);
                }
            }
        }


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_logging_in);


        // Alpha goes linearly from 1 to 0 and back to 1 in 1500 ms and restarts forever, so the
        // indicator fades out and in once every 1.5 s.
        mAnimator = ValueAnimator.ofFloat(1f, 0f, 1f);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setDuration(1500);
        mAnimator.addUpdateListener(valueAnimator -> {
            Float value = (Float) valueAnimator.getAnimatedValue();
            mBinding.progress.setAlpha(value);
        });



        mBinding.cancel.setOnClickListener(view -> finish());
        // Retry rebuilds the call from the same stored credentials without reading any new input.
        mBinding.retry.setOnClickListener(view -> login());

        login();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops the infinite repeat, so no more updates reach the binding after the
        // activity is destroyed.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDestroy();
    }


    /**
     * A null or empty PIN falls through to the username and password path.
     */
    private void login() {
        if (!TextUtils.isEmpty(mPin)) {
            loginPin();
        } else {
            loginUsername();
        }
    }




    //*********************************************************************************************
    // Per treballar amb el Login
    //*********************************************************************************************


    private void loginPin() {
        mBinding.title.setText(R.string.logging_title);
        mBinding.message.setText(R.string.logging_message);
        mBinding.cancel.setVisibility(View.INVISIBLE);
        mBinding.retry.setVisibility(View.INVISIBLE);

        mAnimator.start();

        // The call is registered under the key "login", the same key the username path uses.
        setCrida("login", new CridaLoginPincode(mContext, mNickname, mPin, new DatamanagerMedEvents.LoginPincodeListener() {
            @Override
            public void onSuccess() {
                Manager.loginFinished(mContext);
                finish();
            }


            @Override
            public void onError(String camp) {
                mBinding.title.setText(R.string.logging_error);
                mBinding.message.setText(camp);
                mBinding.cancel.setVisibility(View.VISIBLE);
                mBinding.retry.setVisibility(View.VISIBLE);
                // Cancelling leaves alpha at whatever mid-fade value it had, so it is reset to 1
                // to leave the indicator fully visible.
                mAnimator.cancel();
                mBinding.progress.setAlpha(1f);
            }
        }));
    }




    /**
     * Same screen flow as loginPin, but the call is CridaLogin with username and password.
     */
    private void loginUsername() {
        mBinding.title.setText(R.string.logging_title);
        mBinding.message.setText(R.string.logging_message);
        mBinding.cancel.setVisibility(View.INVISIBLE);
        mBinding.retry.setVisibility(View.INVISIBLE);

        mAnimator.start();

        setCrida("login", new CridaLogin(mContext, mUsername, mPassword, new DatamanagerMedEvents.LoginListener() {
            @Override
            public void onSuccess() {
                Manager.loginFinished(mContext);
                finish();
            }


            @Override
            public void onError(String camp) {
                mBinding.title.setText(R.string.logging_error);
                mBinding.message.setText(camp);
                mBinding.cancel.setVisibility(View.VISIBLE);
                mBinding.retry.setVisibility(View.VISIBLE);
                mAnimator.cancel();
                mBinding.progress.setAlpha(1f);
            }
        }));
    }
}
