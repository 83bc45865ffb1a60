/*
 * Entry screen for participating in one session of an event, with a questions section and a
 * televoting section shown only when the session enables them. Both ids come from intent extras or
 * saved state, and the screen closes if either the event or the session fails to load. The user's
 * manager flag in the event config changes the question texts and sends televoting to the manager
 * list instead of registration.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityParticipateMainBinding;

public class ParticipateMainActivity extends MEActivity {

    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";


    private ActivityParticipateMainBinding mBinding;

    private int mEventId;
    private int mSessionId;

    private Event mEvent;
    private Session mSession;







    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_participate_main);

        // The toolbar from the included layout becomes the action bar, with its up indicator
        // replaced by the dark back drawable.
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }
        setTitleWithFont(R.string.participate_main_title);


        Bundle bundle = getIntent().getExtras();
        // When the extras carry the event id, the session id is read from them too and is 0 if
        // absent; the next block reads the session id again on its own.
        if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
            mEventId = bundle.getInt(KEY_EVENT_ID);
            mSessionId = bundle.getInt(KEY_SESSION_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
            mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
        }

        if (bundle != null && bundle.containsKey(KEY_SESSION_ID)) {
            mSessionId = bundle.getInt(KEY_SESSION_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SESSION_ID)) {
            mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
        }

        mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
        mSession = DatamanagerMedEvents.getSession(mContext, mEventId, mSessionId);

        // Both lookups must succeed, since the sections below read flags from the session and the
        // user config from the event.
        if (mSession == null || mEvent == null) {
            finish();
            return;
        }


        mBinding.title.setText(mSession.getTitle());
        // Disabled sections use GONE, so they take no space in the layout.
        mBinding.linearAsk.setVisibility(mSession.isHasPoll() ? View.VISIBLE : View.GONE);
        mBinding.linearTelevoting.setVisibility(mSession.isHasTelevoting() ? View.VISIBLE : View.GONE);

        if (mSession.isHasPoll()) {
            if (mEvent.getUserConfig().isManager()) {
                mBinding.askText.setText(R.string.participate_main_ask_text_manager);
                mBinding.askButton.setText(R.string.participate_main_ask_button_manager);
            } else {
                mBinding.askText.setText(R.string.participate_main_ask_text);
                mBinding.askButton.setText(R.string.participate_main_ask_button);
            }
            mBinding.askButton.setBackgroundResource(mEvent.getType() == Event.Type.intern ? R.drawable.gradient_button_green : R.drawable.gradient_button);
            // The button does not take the click itself, so a tap on it reaches the whole row's
            // listener below.
            mBinding.askButton.setClickable(false);
            mBinding.linearAsk.setOnClickListener(view -> Manager.startQuestionAnswers(mContext, mEventId, mSessionId));
        }

        if (mSession.isHasTelevoting()) {
            // Intern events use the green gradient, the same choice made for the question button.
            mBinding.televotingButton.setBackgroundResource(mEvent.getType() == Event.Type.intern ? R.drawable.gradient_button_green : R.drawable.gradient_button);
            mBinding.linearTelevoting.setOnClickListener(view -> {
                // The manager flag is read at tap time, choosing the manager list or registration
                // for the same event and session ids.
                if (mEvent.getUserConfig().isManager()) {
                    Manager.managerTelevotingList(mContext, mEventId, mSessionId);
                } else {
                    Manager.televotingRegister(mContext, mEventId, mSessionId);
                }
            });
        }
    }


}
