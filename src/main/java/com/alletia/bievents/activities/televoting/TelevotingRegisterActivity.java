/*
 * Lets the user choose a display name and register for televoting in one event session, then moves
 * on to the screen that waits for other participants. Event and session ids come from the intent
 * first and from saved state second. Both the event and the session must resolve through
 * DatamanagerMedEvents, or the screen finishes. While mManager.register runs, changeButtonState
 * swaps the start button for a progress indicator, and both callbacks swap it back.
 */
package com.alletia.bievents.activities.televoting;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingRegisterBinding;

public class TelevotingRegisterActivity extends METelevotingActivity {
	public static final String KEY_EVENT_ID = "eventId";
	public static final String KEY_SESSION_ID = "sessionId";
	private ActivityTelevotingRegisterBinding mBinding;
	private int mEventId;
	private int mSessionId;
	private Event mEvent;
	private Session mSession;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_register);
		// The custom toolbar's menu button acts as a back arrow that simply finishes the screen,
		// and the right-hand item is hidden.
		mBinding.toolbar.menu.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back_dark));
		mBinding.toolbar.menu.setOnClickListener(v -> finish());
		mBinding.toolbar.menuItem.setVisibility(View.INVISIBLE);
		mBinding.toolbar.title.setText(R.string.televoting_register_title);
		mBinding.username.configButton(mContext, ContextCompat.getDrawable(mContext, R.drawable.clear_blue));

		Bundle extras = getIntent().getExtras();
		// The event id is taken from the intent when present and from saved state otherwise, with
		// the session id read alongside it.
		if (extras != null && extras.containsKey(KEY_EVENT_ID)) {
			mEventId = extras.getInt(KEY_EVENT_ID);
			mSessionId = extras.getInt(KEY_SESSION_ID);
		} else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
			mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
			mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
		}
		// The session id is resolved again on its own, so it is picked up from the intent or saved
		// state even when the event id key is absent.
		if (extras != null && extras.containsKey(KEY_SESSION_ID)) {
			mSessionId = extras.getInt(KEY_SESSION_ID);
		} else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SESSION_ID)) {
			mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
		}
		mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
		// Both lookups use mEventId; if either returns null, the else branch below finishes the
		// screen.
		mSession = DatamanagerMedEvents.getSession(mContext, mEventId, mSessionId);

		if (mSession != null && mEvent != null) {
			mBinding.username.getBackground().mutate().setColorFilter(
					ContextCompat.getColor(mContext, R.color.televotingregister_edittext_underlinecolor), PorterDuff.Mode.SRC_ATOP);
			mBinding.username.configButton(mContext, ContextCompat.getDrawable(mContext, R.drawable.clear_blue));
			// The name field is prefilled with the stored user's name, which the user can edit
			// before starting.
			mBinding.username.setText(MEPreferences.getUser(mContext).getName());
			mBinding.startButton.setOnClickListener(v -> {
				String name = mBinding.username.getText().toString();
				// An empty name blocks registration with an error and sends no request.
				if (TextUtils.isEmpty(name)) {
					showErrorMessage(getString(R.string.televoting_register_fields_requires));
				} else {
					// The start button is hidden while the request runs, which prevents a second
					// submission until a callback restores it.
					changeButtonState(true);
					mManager.register(this, mEventId, mSessionId, name, new DatamanagerMedEvents.SimpleListener() {
						@Override public void onSuccess() {
							changeButtonState(false);
							Manager.televotingWaitForAssistants(TelevotingRegisterActivity.this);
						}

						@Override public void onError(String message) {
							changeButtonState(false);
							showErrorMessage(message);
						}
					});
				}
			});
		} else {
			finish();
		}
	}

	final void changeButtonState(boolean showProgress) {
		anima(mBinding.getRoot());
		// INVISIBLE rather than GONE keeps the button and progress indicator reserving their
		// space, so the layout does not shift when they swap.
		mBinding.startButton.setVisibility(showProgress ? View.INVISIBLE : View.VISIBLE);
		mBinding.progress.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
	}
}
