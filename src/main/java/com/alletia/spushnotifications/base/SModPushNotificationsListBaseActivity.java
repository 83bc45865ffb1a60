/*
 * Builds the notification list activity from subclass hooks. onCreate shows getLayout() and adds
 * newFragmentInstance() to the getFrameLayout() view, and getMenu() supplies the options menu.
 */
package com.alletia.spushnotifications.base;

import android.os.Bundle;
import android.view.Menu;

import com.alletia.sbaseobjects.objects.SFragmentActivity;

/**
 * The legacy notification list screen: the subclass's layout, with its options menu and newFragmentInstance() in
 * the layout's frame.
 */
public abstract class SModPushNotificationsListBaseActivity extends SFragmentActivity {

    protected abstract int getLayout();

    protected abstract int getFrameLayout();

    protected abstract SModPushNotificationsListBaseFragment newFragmentInstance();

    protected abstract int getMenu();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        // After recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(getFrameLayout(), newFragmentInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getMenu(), menu);
        return true;
    }
}
