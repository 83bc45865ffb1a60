package com.alletia.sbaseobjects;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alletia.sbaseobjects.objects.SFragmentActivity;

public abstract class SSplashActivity extends SFragmentActivity {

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

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(getNextScreenIntent());
            finish();
        }, getSplashDuration());
    }
}
