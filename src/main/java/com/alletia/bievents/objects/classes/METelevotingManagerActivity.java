/*
 * Televoting screen that also hides the status and navigation bars when it is created, on top of
 * the keep-screen-on behaviour it inherits.
 */
package com.alletia.bievents.objects.classes;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class METelevotingManagerActivity extends METelevotingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and later the immersive flag keeps the bars hidden during normal touches.
        // Without it, any touch brings the navigation bar back and clears the flags.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
            ); // hide status bar
        }
    }
}
