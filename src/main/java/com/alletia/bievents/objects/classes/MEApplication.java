/*
 * Counts the activities that are between onStart and onStop and exposes, in the static
 * inBackground flag readable from any class, whether that count is zero. Only the start and stop
 * callbacks change state, and they run only after onCreate registers this object.
 */
package com.alletia.bievents.objects.classes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's Application: it keeps track of whether any of its activities is started
 */
public class MEApplication extends Application implements Application.ActivityLifecycleCallbacks {

    // true while no activity of the app is started
    public static boolean inBackground = true;

    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // When switching from activity A to B, B starts (count 2) before A stops (count 1), so the
        // flag stays false and turns true only when the count is back at 0.
        inBackground = startedActivities == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
