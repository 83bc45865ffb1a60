/*
 * Shows the help chat with one attendee: it loads stored help messages, polls the server for new
 * ones and sends typed messages. onCreate restores the event and attendee from saved state or
 * intent extras, and init builds a list in reverse layout whose position 0 is the newest message
 * at the bottom. showInfo may show an info dialog first, and each of its exits starts loadData.
 * loadData then reschedules itself every 10 seconds on the main-thread handler. loadData and
 * sendMessage both add items through MessageAdapter, and both use the same test to keep the view
 * pinned to the newest message.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.adapters.MessageAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.chat.CridaChatSend;
import com.alletia.bievents.datamanager.crides.chat.CridaNewMessageList;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityChatBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the adapter's ChatListener, so a tap on any message row reaches onItemClicked.
 */
public class HelpChatActivity extends MEActivity implements MessageAdapter.ChatListener {

    /**
     * These keys are used both for the launching intent's extras and for the saved instance state,
     * so onCreate reads either source the same way.
     */
    public static final String KEY_EVENT = "idEvent";
    public static final String KEY_URLIMG_ATTENDEE = "urlImgAttendee";
    public static final String KEY_NAME_ATTENDEE = "nameAttendee";
    public static final String KEY_ID_ATTENDEE = "idAttendee";

    private ActivityChatBinding mBinding;

    private MessageAdapter mAdapter;
    private LinearLayoutManager mManager;

    /**
     * Main-looper handler that runs every delayed scroll and every rescheduled poll.
     */
    private Handler mHandler;
    /**
     * Stays -1 only when neither saved state nor extras exist; a Bundle without the key yields 0
     * instead.
     */
    private int mEventId = -1;
    private int mAttendeeId = -1;
    private String mAttendeeName = "";
    private String mAttendeeUrlImg = "";

    /**
     * Set after a polling error has been shown and cleared by the next successful poll, so a run
     * of failures raises only one error message.
     */
    private boolean errorDisplayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandler = new Handler(Looper.getMainLooper());
        // Saved state takes priority over the intent, so values saved by onSaveInstanceState win
        // after recreation.
        if (savedInstanceState != null) {
            mEventId = savedInstanceState.getInt(KEY_EVENT);
            mAttendeeId = savedInstanceState.getInt(KEY_ID_ATTENDEE);
            mAttendeeName = savedInstanceState.getString(KEY_NAME_ATTENDEE);
            mAttendeeUrlImg = savedInstanceState.getString(KEY_URLIMG_ATTENDEE);
        } else {
            Bundle params = getIntent().getExtras();
            if (params != null) {
                mEventId = params.getInt(KEY_EVENT);
                mAttendeeId = params.getInt(KEY_ID_ATTENDEE);
                mAttendeeName = params.getString(KEY_NAME_ATTENDEE);
                mAttendeeUrlImg = params.getString(KEY_URLIMG_ATTENDEE);
            }
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat);

        mBinding.message.setShowClearButton(false);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.toolbar.toolbarObject.setBackgroundResource(R.color.transparent);
        init();
    }

    private void init() {
        setTitleWithFont(mAttendeeName);

        Attendee attendee = new Attendee(mAttendeeId, mAttendeeName, mAttendeeUrlImg);

        // The adapter gets the attendee's thumbnail and id, presumably to tell the attendee's
        // messages from the user's own.
        mAdapter = new MessageAdapter(mContext, attendee.getUrlThumb(), attendee.getId(), this);

        // The third argument turns on reverse layout: position 0 is drawn at the bottom and higher
        // positions stack upward.
        mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true);

        mBinding.list.setLayoutManager(mManager);
        mBinding.list.setAdapter(mAdapter);

        mBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With reverse layout, the last visible position is the row drawn highest on
                // screen. The header therefore shows the date of the topmost visible message.
                int fvip = mManager.findLastVisibleItemPosition();
                int itemCount = mAdapter.getItemCount();
                // The header is updated only while the oldest item (index itemCount - 1) is not
                // the top visible row. For example, with 10 items and row 9 visible at the top,
                // nothing changes. The header is never hidden again here.
                if (fvip < itemCount - 1) {
                    mBinding.dateHeader.setVisibility(View.VISIBLE);
                    mBinding.dateHeader.setText(mAdapter.getItemDate(fvip));
                }
            }
        });

        List<Message> messages = DatamanagerMedEvents.getMessages(mContext, mAttendeeId, Chat.Type.help);
        // Inserting each element at index 0 reverses the order, so [a, b, c] becomes [c, b, a].
        // The last message from getMessages lands at position 0, the bottom of the reversed list.
        List<Message> reversed = new ArrayList<>();
        for (int i = 0, l = messages.size(); i < l; i++) {
            reversed.add(0, messages.get(i));
        }
        mAdapter.setItems(reversed);

        // Queues a second scroll to the bottom 333 ms later, in addition to the immediate one
        // below, so the scroll still happens if layout is not complete yet.
        mHandler.postDelayed(
                () -> mBinding.list.scrollToPosition(0),
                333);
        if (mAdapter.getItemCount() > 0) {
            mBinding.list.scrollToPosition(0);
        }

        mBinding.send.setOnClickListener(this::sendMessage);

        // When the message field gains focus, the list smooth-scrolls to the newest message after
        // 333 ms. Losing focus does nothing.
        mBinding.message.setOnFocusChangeListener(
                (v, b) -> {
                    if (b) {
                        mHandler.postDelayed(() -> {
                            mBinding.list.smoothScrollToPosition(0);
                        }, 333);
                    }
                });

        mBinding.message.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text decides the state, so a field holding only spaces keeps send
                // disabled and dimmed to 20 % alpha. Clearing the field after a send disables the
                // button through this same path.
                String msg = mBinding.message.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    mBinding.send.setEnabled(false);
                    mBinding.send.setAlpha(0.2f);
                } else {
                    mBinding.send.setEnabled(true);
                    mBinding.send.setAlpha(1.0f);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.message.setOnClickListener(
                view -> {
                    mHandler.postDelayed(() -> mBinding.list.smoothScrollToPosition(0), 333);
                });

        // Requesting focus here triggers the focus listener above, which schedules the delayed
        // scroll.
        mBinding.message.requestFocus();

        // Polling starts through showInfo rather than directly, so it can wait for the info dialog
        // to close.
        showInfo();
    }

    /////////////////////////////////////////////////////////////////////////
    // region [ Crides ] //
    //

    private void loadData() {
        // Stops the chain of delayed polls once the activity no longer runs. Without this check,
        // each reschedule below would keep calling loadData.
        if (!isRunning()) return;

        // The spinner appears only while the list is empty, so later polls refresh silently over
        // existing messages.
        if (mAdapter.getItemCount() == 0) {
            mBinding.loading.setVisibility(View.VISIBLE);
        } else {
            mBinding.loading.setVisibility(View.GONE);
        }

        // The request is registered under the key "chat", the same key each poll uses.
        setCrida(
                "chat",
                new CridaNewMessageList(
                        mContext, mAttendeeId, Chat.Type.help,
                        new DatamanagerMedEvents.ChatNewMessageListListener() {
                            @Override
                            public void onReceived(List<Message> list) {
                                mBinding.loading.setVisibility(View.GONE);
                                if (!list.isEmpty()) {
                                    // Checked before addItems because inserting shifts positions.
                                    // If the newest message was fully visible, the view is
                                    // scrolled back to position 0 so it follows the new messages;
                                    // otherwise the user's scroll position is left as it is.
                                    boolean appendedToTop =
                                            mManager.findFirstCompletelyVisibleItemPosition() == 0;

                                    mAdapter.addItems(list);
                                    if (appendedToTop) mBinding.list.scrollToPosition(0);
                                    // Exceptions from the position lookup or getItemDate (for
                                    // example, when no row is visible) are logged instead of
                                    // stopping the poll chain.
                                    try {
                                        int pos = mManager.findLastVisibleItemPosition();
                                        mBinding.dateHeader.setText(mAdapter.getItemDate(pos));
                                    } catch (Exception e) {
                                        elog(e);
                                    }
                                }
                                errorDisplayed = false;
                                // The next poll is scheduled 10 000 ms after this response,
                                // whether or not it brought messages.
                                mHandler.postDelayed(() -> loadData(), 10000L);
                            }

                            @Override
                            public void onError(final String msg) {
                                mBinding.loading.setVisibility(View.GONE);
                                if (!errorDisplayed) {
                                    errorDisplayed = true;

                                    showErrorMessage(msg);
                                }
                                // Polling continues after a failure as well, at the same 10-second
                                // interval.
                                mHandler.postDelayed(() -> loadData(), 10000L);
                            }
                        }));
    }

    private void showInfo() {
        // Stays empty when no config is stored, so the dialog below is skipped and polling starts
        // straight away.
        String message = "";
        Config config = MEPreferences.getConfig(mContext);
        if (config != null) {
            message = config.getHelpChatMsg();
        } else {
            loadData();
        }

        // The dialog appears only when the user has not hidden it and the config gives a non-empty
        // text. Both buttons start loadData, so the first poll waits until the dialog is
        // dismissed. The second button also stores the choice so the dialog is not shown again.
        if (!MEPreferences.isHelpChatInfoHidden(mContext)
                && message != null
                && message.length() > 0) {
            showOptionsMessage(
                    getString(R.string.chat_info_title),
                    message,
                    getString(R.string.chat_info_ok),
                    view -> loadData(),
                    getString(R.string.chat_info_hide),
                    view -> {
                        MEPreferences.setHelpChatInfoHidden(mContext);
                        loadData();
                    });
        } else {
            loadData();
        }
    }

    private void sendMessage(View v) {
        String msg = mBinding.message.getText().toString().trim();

        // Guards against sends with blank text even though the button is disabled for it.
        if (TextUtils.isEmpty(msg)) return;

        // The field is locked and the button is replaced by a spinner until either callback
        // restores them, so the same text can't be sent twice meanwhile.
        mBinding.progressSend.setVisibility(View.VISIBLE);
        mBinding.message.setEnabled(false);
        mBinding.send.setVisibility(View.GONE);
        setCrida(
                "sendMessage",
                new CridaChatSend(
                        mContext,
                        mAttendeeId,
                        mEventId,
                        msg,
                        Chat.Type.help,
                        new DatamanagerMedEvents.ChatSendMessageListener() {
                            @Override
                            public void onReceived(Message message) {
                                // The same pin-to-newest check as in loadData, done before addItem
                                // shifts positions.
                                boolean appendedToTop =
                                    mManager.findFirstCompletelyVisibleItemPosition() == 0;

                                mAdapter.addItem(message);
                                if (appendedToTop) mBinding.list.scrollToPosition(0);
                                try {
                                    int pos = mManager.findLastVisibleItemPosition();
                                    mBinding.dateHeader.setText(mAdapter.getItemDate(pos));
                                } catch (Exception e) {
                                    elog(e);
                                }
                                SFragmentActivity.anima(mBinding.bottomLayout, 200);
                                mBinding.message.setEnabled(true);
                                mBinding.progressSend.setVisibility(View.GONE);
                                mBinding.send.setVisibility(View.VISIBLE);
                                // The text is cleared only on success. Clearing it fires the
                                // TextWatcher, which disables the send button again.
                                mBinding.message.setText("");
                            }

                            @Override
                            public void onError(String msg) {
                                // On failure the typed text is kept in the re-enabled field so the
                                // user can retry.
                                SFragmentActivity.anima(mBinding.bottomLayout, 200);
                                mBinding.message.setEnabled(true);
                                mBinding.progressSend.setVisibility(View.GONE);
                                mBinding.send.setVisibility(View.VISIBLE);

                                showErrorMessage(msg);
                            }
                        }));
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ CHAT ITEM ] //
    //

    @Override
    public void onItemClicked() {
        // Tapping a message row passes the message field to amagarTeclat.
        amagarTeclat(mBinding.message);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same four values onCreate reads back, under the same keys.
        outState.putInt(KEY_EVENT, mEventId);
        outState.putInt(KEY_ID_ATTENDEE, mAttendeeId);
        outState.putString(KEY_NAME_ATTENDEE, mAttendeeName);
        outState.putString(KEY_URLIMG_ATTENDEE, mAttendeeUrlImg);
    }

    // endregion

}
