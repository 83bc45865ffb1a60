/*
 * Fills in the resource hooks of the list base activity, pointing it at the push notification list
 * layout, its frame, its menu and the test fragment.
 */
package com.alletia.spushnotifications.test;

import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseActivity;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseFragment;

public class PushActivityTest extends SModPushNotificationsListBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_push_notifications_list;
    }

    @Override
    protected int getFrameLayout() {
        return R.id.content_frame_list_notifications;
    }

    @Override
    protected SModPushNotificationsListBaseFragment newFragmentInstance() {
        // Builds a new PushFragmentTest on every call instead of keeping one, so each caller gets
        // its own instance.
        return new PushFragmentTest();
    }

    @Override
    protected int getMenu() {
        return R.menu.activity_push_notifications_list;
    }
}
