/*
 * Shows a layout for a set time, then replaces itself with the next screen: subclasses give the
 * layout, the delay in milliseconds and the target intent, and onCreate posts a runnable on the
 * main looper that starts that intent and finishes.
 */
package com.alletia.sbaseobjects;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alletia.sbaseobjects.objects.SFragmentActivity;

public abstract class SSplashActivity extends SFragmentActivity {

    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    private final Runnable openNextScreen = () -> {
        startActivity(getNextScreenIntent());
        finish();
    };

    protected abstract int getLayout();

    /**
     * @return temps (ms) que es mostra el splash
     */
    protected abstract int getSplashDuration();

    protected abstract Intent getNextScreenIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        splashHandler.postDelayed(openNextScreen, getSplashDuration());
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops a splash destroyed early from opening the next screen.
        splashHandler.removeCallbacks(openNextScreen);
        super.onDestroy();
    }
}
