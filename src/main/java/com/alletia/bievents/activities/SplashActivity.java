/*
 * Splash screen that sets up push-notification routing and then chooses the next screen. Both the
 * notifications list and the default notification intent point to MenuActivity.
 * getNextScreenIntent picks MenuActivity when preferences report a logged-in user and
 * LoginActivity otherwise.
 */
package com.alletia.bievents.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.SSplashActivity;
import com.alletia.spushnotifications.classes.PreferencesSPush;

public class SplashActivity extends SSplashActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        PreferencesSPush.setNotificationsListActivity(mContext, MenuActivity.class);

        Intent intent = new Intent(mContext, MenuActivity.class);
        // Intents opened through the default notification carry "push" set to true, unlike the one
        // built in getNextScreenIntent.
        intent.putExtra("push", true);
        PreferencesSPush.setDefaultNotificationsIntent(mContext, intent);
    }

    @Override
    protected int getSplashDuration() {
        return 2000;
    }

    @Override
    protected Intent getNextScreenIntent() {
        if (MEPreferences.isLoggedIn(mContext)) {
            return new Intent(this, MenuActivity.class);
        } else {
            return new Intent(this, LoginActivity.class);
        }
    }

}
