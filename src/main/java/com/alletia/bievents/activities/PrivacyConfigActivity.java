/*
 * Shows the signed-in user's picture and name with three privacy switches, and keeps those
 * switches in step with the server. The switches start from values stored in preferences, and a
 * userConfig request then replaces them with the server's values. Each later toggle by the user
 * sends all three current states in an edit request, disabling the switches and showing a loading
 * indicator until the reply. Whenever code sets a switch, its change listener is detached first,
 * so a programmatic change never starts another edit request.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.privacy.CridaPrivacyUserConfig;
import com.alletia.bievents.datamanager.crides.privacy.CridaPrivacyUserConfigEdit;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.bievents.objects.views.MESwitch;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityPrivacyConfigBinding;

public class PrivacyConfigActivity extends MEActivity implements CompoundButton.OnCheckedChangeListener {

    public static final String KEY_EVENT_ID = "eventId";

    private ActivityPrivacyConfigBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_config);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        setHomeAsUpEnabled();

        // On success the switches take the server's settings. On error they are only re-enabled
        // and keep the preference values set further down.
        DatamanagerMedEvents.PrivacyConfigListener listener = new DatamanagerMedEvents.PrivacyConfigListener() {

            @Override
            public void onReceived(Privacy privacy) {
                // Listeners are removed before setting values and attached again afterwards, so
                // these setChecked calls do not reach onCheckedChanged and start an edit.
                mBinding.isInAttendeeList.setOnCheckedChangeListener(null);
                mBinding.showsPresence.setOnCheckedChangeListener(null);
                mBinding.allowsMessages.setOnCheckedChangeListener(null);

                enableAndSet(mBinding.isInAttendeeList, true, privacy.isInAttendeeList());
                enableAndSet(mBinding.showsPresence, true, privacy.isShowsPresence());
                enableAndSet(mBinding.allowsMessages, true, privacy.isAllowsMessages());

                mBinding.isInAttendeeList.setOnCheckedChangeListener(PrivacyConfigActivity.this);
                mBinding.showsPresence.setOnCheckedChangeListener(PrivacyConfigActivity.this);
                mBinding.allowsMessages.setOnCheckedChangeListener(PrivacyConfigActivity.this);

                hideLoading();
            }

            @Override
            public void onError(String message) {
                modifyState(true);
                hideLoading();
            }

        };

        User user = MEPreferences.getUser(mContext);
        // The picture is loaded only when a URL is present, and the URL goes through
        // addGlideHeaders before Glide receives it.
        if (!TextUtils.isEmpty(user.getUrlImg())) {
            Glide.with(this)
                    .load(DatamanagerMedEvents.addGlideHeaders(user.getUrlImg()))
                    .into(mBinding.profilePicture);
        }

        if (!TextUtils.isEmpty(user.getName())) {
            mBinding.username.setText(user.getName());
        }

        // These values are set before the listeners are attached below, so the initial setChecked
        // calls send no edit request.
        mBinding.isInAttendeeList.setChecked(MEPreferences.isInAttendeeList(mContext));
        mBinding.showsPresence.setChecked(MEPreferences.isShowsPresence(mContext));
        mBinding.allowsMessages.setChecked(MEPreferences.isAllowsMessages(mContext));
        setCrida("userConfig", new CridaPrivacyUserConfig(mContext, listener));

        mBinding.isInAttendeeList.setOnCheckedChangeListener(this);
        mBinding.showsPresence.setOnCheckedChangeListener(this);
        mBinding.allowsMessages.setOnCheckedChangeListener(this);

    }

    /**
     * The description becomes INVISIBLE rather than GONE, so it keeps its space in the layout;
     * hideLoading reverses the same three visibilities.
     */
    private void showLoading() {
        anima(mBinding.content);

        mBinding.progress.setVisibility(View.VISIBLE);
        mBinding.loading.setVisibility(View.VISIBLE);

        mBinding.description.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        anima(mBinding.content);

        mBinding.progress.setVisibility(View.INVISIBLE);
        mBinding.loading.setVisibility(View.INVISIBLE);

        mBinding.description.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the full set of three switch states, not only the changed one, after disabling all
     * switches for the duration of the request. campSwitch and oldState let the error path put the
     * toggled switch back. Example: turning showsPresence on arrives with isChecked true, so
     * oldState is false, and a failure sets it back to unchecked.
     */
    private void cridaUserConfigEdit(MESwitch campSwitch, boolean oldState) {
        modifyState(false);
        showLoading();

        Privacy privacy = new Privacy(mBinding.isInAttendeeList.isChecked(),
                mBinding.showsPresence.isChecked(),
                mBinding.allowsMessages.isChecked());

        DatamanagerMedEvents.PrivacyConfigListener listener = new DatamanagerMedEvents.PrivacyConfigListener() {

            @Override
            public void onReceived(Privacy privacy) {
                mBinding.isInAttendeeList.setOnCheckedChangeListener(null);
                mBinding.showsPresence.setOnCheckedChangeListener(null);
                mBinding.allowsMessages.setOnCheckedChangeListener(null);

                enableAndSet(mBinding.isInAttendeeList, true, privacy.isInAttendeeList());
                enableAndSet(mBinding.showsPresence, true, privacy.isShowsPresence());
                enableAndSet(mBinding.allowsMessages, true, privacy.isAllowsMessages());

                mBinding.isInAttendeeList.setOnCheckedChangeListener(PrivacyConfigActivity.this);
                mBinding.showsPresence.setOnCheckedChangeListener(PrivacyConfigActivity.this);
                mBinding.allowsMessages.setOnCheckedChangeListener(PrivacyConfigActivity.this);

                hideLoading();
            }

            @Override
            public void onError(String message) {
                // The rollback is passed to showErrorMessage as a callback, while the loading
                // views are hidden at once on the line after it.
                showErrorMessage(message, () -> {
                    modifyState(true);
                    // Detaching first keeps the restore of oldState from sending yet another edit.
                    campSwitch.setOnCheckedChangeListener(null);
                    campSwitch.setChecked(oldState);
                    campSwitch.setOnCheckedChangeListener(PrivacyConfigActivity.this);
                });
                hideLoading();
            }

        };

        setCrida("cridaUserConfigEdit", new CridaPrivacyUserConfigEdit(mContext, privacy, listener));
    }

    /**
     * Callers detach the switch's change listener before calling this, because setChecked would
     * otherwise fire onCheckedChanged.
     */
    private void enableAndSet(MESwitch mes, boolean enable, boolean isChecked) {
        mes.setEnabled(enable);
        mes.setChecked(isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Handles a toggle of any of the three switches. The isEnabled check ignores changes to
        // disabled switches, and !isChecked is the state before the toggle, kept for rollback.
        switch (buttonView.getId()) {
            case R.id.isInAttendeeList:
                if (mBinding.isInAttendeeList.isEnabled()) {
                    cridaUserConfigEdit(mBinding.isInAttendeeList, !isChecked);
                }
                break;
            case R.id.showsPresence:
                if (mBinding.showsPresence.isEnabled()) {
                    cridaUserConfigEdit(mBinding.showsPresence, !isChecked);
                }
                break;
            case R.id.allowsMessages:
                if (mBinding.allowsMessages.isEnabled()) {
                    cridaUserConfigEdit(mBinding.allowsMessages, !isChecked);
                }
                break;
        }
    }

    /**
     * Turns all three switches on or off together; while they are off, onCheckedChanged also
     * ignores them.
     */
    private void modifyState(boolean enable) {
        mBinding.isInAttendeeList.setEnabled(enable);
        mBinding.showsPresence.setEnabled(enable);
        mBinding.allowsMessages.setEnabled(enable);
    }

}
