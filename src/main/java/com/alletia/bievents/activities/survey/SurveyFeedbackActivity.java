/*
 * Hosts a HelpUsFragment for one event, reading the event id from the intent extras and closing at
 * once if it is absent. The fragment is added only on first creation, since after a recreation the
 * fragment manager restores the one already added. The activity also serves as the fragment's
 * listener, showing its errors as error messages and ignoring drawer requests.
 */
package com.alletia.bievents.activities.survey;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alletia.bievents.fragments.HelpUsFragment;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivitySurveyFeedbackBinding;

public class SurveyFeedbackActivity extends MEActivity implements HelpUsFragment.OnFragmentInteractionListener {

    private static final int CONTENT_VIEW_ID = 10101010;
    public static final String KEY_EVENT_ID = "keyEventId";

    private ActivitySurveyFeedbackBinding mBinding;

    private int mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_survey_feedback);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
            mEventId = bundle.getInt(KEY_EVENT_ID);
            if (savedInstanceState == null) {
                // The fragment gets false as its first argument plus the event id; the tag lets it
                // be looked up later by name.
                addFragment(R.id.frame,
                        HelpUsFragment.newInstance(false, mEventId),
                        "com.alletia.medevents.HELP_US_FRAGMENT_TAG");
            }
        } else {
            finish();
        }
    }

    private void addFragment(@IdRes int container, Fragment fragment, String tag) {
        // The transaction is kept off the back stack, so Back leaves the activity rather than
        // undoing the add.
        getSupportFragmentManager().beginTransaction()
                .add(container, fragment, tag)
                .disallowAddToBackStack()
                .commit();
    }

    @Override
    public void onError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void toggleDrawer() {
        // do nothing
    }
}
