/*
 * Shows the closing screen after a survey for one event, with two exits: goToEvent, which hands
 * the event id to Manager.menu, and goToList, which calls Manager.menuEventList. The event id
 * comes from the intent extras, and the activity finishes without building its toolbar if it is
 * missing. The system Back key and the toolbar's close icon both go through goToEvent, so only the
 * list button leads to the event list.
 */
package com.alletia.bievents.activities.survey;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivitySurveyFinishBinding;

public class SurveyFinishActivity extends MEActivity {

    private int mEventId;

    public static final String KEY_EVENT_ID = "eventId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept local because it is only needed here to wire the toolbar and the two
        // buttons.
        ActivitySurveyFinishBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_survey_finish);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
            mEventId = bundle.getInt(KEY_EVENT_ID);
        } else {
            finish();
            return;
        }

        setSupportActionBar(mBinding.toolbar.toolbarObject);

        //Habilitém el boto up
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_dark);
        }
        // An empty title leaves the white toolbar carrying only the close indicator set above.
        setTitle("");
        mBinding.llistat.setOnClickListener(this::goToList);
        mBinding.tornar.setOnClickListener(this::goToEvent);
        mBinding.toolbar.toolbarObject.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onBackPressed() {
        // Back is sent to goToEvent instead of the default finish, matching the close icon.
        goToEvent(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Both the platform and AppCompat home ids are checked so the close icon is caught
        // whichever id the toolbar reports.
        if (id == android.R.id.home || id == androidx.appcompat.R.id.home) {
            goToEvent(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void goToEvent(View v) {
        Manager.menu(mContext, mEventId);
    }
    private void goToList(View v) {
        Manager.menuEventList(mContext);
    }
}
