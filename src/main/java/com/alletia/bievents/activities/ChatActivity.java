package com.alletia.bievents.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.adapters.MessageAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.chat.CridaChatBlock;
import com.alletia.bievents.datamanager.crides.chat.CridaChatSend;
import com.alletia.bievents.datamanager.crides.chat.CridaNewMessageList;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityChatBinding;
import com.alletia.medevents.databinding.DeletechatDialogBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with another attendee (Chat.Type.normal). Same screen as HelpChatActivity, plus the
 * "blocked" and "allows messages" states and the option to block / unblock the other user.
 */
public class ChatActivity extends MEActivity implements MessageAdapter.ChatListener {

    public static final String KEY_EVENT = "idEvent";
    public static final String KEY_ID_ATTENDEE = "idAttendee";
    public static final String KEY_NAME_ATTENDEE = "nameAttendee";
    public static final String KEY_URL_THUMB = "urlThumb";
    public static final String KEY_IS_BLOCKED = "keyIsBlocked";
    public static final String KEY_ALLOWS_MSG = "keyAllowsMsg";
    public static final String KEY_I_ALLOW_MSG = "keyIAllowMsg";

    private ActivityChatBinding mBinding;

    private MessageAdapter mAdapter;
    private LinearLayoutManager mManager;

    private Handler mHandler;
    private int mEventId = -1;
    private int mAttendeeId = -1;
    private String mAttendeeName = "";
    private String mAttendeeUrlThumb = "";
    private boolean mBlocked = false;
    private boolean mAllowsMsg = true;
    private boolean mIAllowMsg = true;

    private boolean errorDisplayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandler = new Handler(Looper.getMainLooper());
        Bundle params = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (params != null) {
            mEventId = params.getInt(KEY_EVENT);
            mAttendeeId = params.getInt(KEY_ID_ATTENDEE);
            mAttendeeName = params.getString(KEY_NAME_ATTENDEE);
            mAttendeeUrlThumb = params.getString(KEY_URL_THUMB);
            mBlocked = params.getBoolean(KEY_IS_BLOCKED);
            mAllowsMsg = params.getBoolean(KEY_ALLOWS_MSG);
            mIAllowMsg = params.getBoolean(KEY_I_ALLOW_MSG);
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_EVENT, mEventId);
        outState.putInt(KEY_ID_ATTENDEE, mAttendeeId);
        outState.putString(KEY_NAME_ATTENDEE, mAttendeeName);
        outState.putString(KEY_URL_THUMB, mAttendeeUrlThumb);
        outState.putBoolean(KEY_IS_BLOCKED, mBlocked);
        outState.putBoolean(KEY_ALLOWS_MSG, mAllowsMsg);
        outState.putBoolean(KEY_I_ALLOW_MSG, mIAllowMsg);
    }

    private void init() {
        setTitleWithFont(mAttendeeName);

        Attendee attendee = new Attendee(mAttendeeId, mAttendeeName, mAttendeeUrlThumb);

        mAdapter = new MessageAdapter(mContext, attendee.getUrlThumb(), attendee.getId(), this);

        mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true);

        mBinding.list.setLayoutManager(mManager);
        mBinding.list.setAdapter(mAdapter);

        mBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int fvip = mManager.findLastVisibleItemPosition();
                int itemCount = mAdapter.getItemCount();
                if (fvip < itemCount - 1) {
                    mBinding.dateHeader.setVisibility(View.VISIBLE);
                    mBinding.dateHeader.setText(mAdapter.getItemDate(fvip));
                }
            }
        });

        List<Message> messages = DatamanagerMedEvents.getMessages(mContext, mAttendeeId, Chat.Type.normal);
        List<Message> reversed = new ArrayList<>();
        for (int i = 0, l = messages.size(); i < l; i++) {
            reversed.add(0, messages.get(i));
        }
        mAdapter.setItems(reversed);

        mHandler.postDelayed(
                () -> mBinding.list.scrollToPosition(0),
                333);
        if (mAdapter.getItemCount() > 0) {
            mBinding.list.scrollToPosition(0);
        }

        mBinding.send.setOnClickListener(this::sendMessage);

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
                updateSendButton();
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

        updateState();
        if (canWrite()) {
            mBinding.message.requestFocus();
        }

        showInfo();
    }

    /////////////////////////////////////////////////////////////////////////
    // region [ State ] //
    //

    private boolean canWrite() {
        return !mBlocked && mAllowsMsg && mIAllowMsg;
    }

    /**
     * Enables the message box only when neither side stops the conversation, and says why otherwise.
     */
    private void updateState() {
        if (mBlocked) {
            mBinding.message.setHint(R.string.chat_blocked_hint);
        } else if (!mAllowsMsg) {
            mBinding.message.setHint(R.string.chat_not_allowed_hint);
        } else if (!mIAllowMsg) {
            mBinding.message.setHint(R.string.chat_i_not_allow_hint);
        } else {
            mBinding.message.setHint(R.string.chat_message_hint);
        }
        mBinding.message.setEnabled(canWrite());
        if (!canWrite()) {
            mBinding.message.setText("");
        }
        updateSendButton();
    }

    private void updateSendButton() {
        String msg = mBinding.message.getText().toString().trim();
        if (TextUtils.isEmpty(msg) || !canWrite()) {
            mBinding.send.setEnabled(false);
            mBinding.send.setAlpha(0.2f);
        } else {
            mBinding.send.setEnabled(true);
            mBinding.send.setAlpha(1.0f);
        }
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ Options: block ] //
    //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.chatOptions) {
            showOptions();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DeletechatDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.deletechat_dialog, null, false);
        builder.setView(binding.getRoot());

        final AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.delete.setText(mBlocked ? R.string.chat_unblock : R.string.chat_block);
        binding.delete.setOnClickListener((View view) -> {
            alertDialog.dismiss();
            blockUser();
        });
        try {
            alertDialog.show();
        } catch (Exception exc) {
            elog(exc);
        }
    }

    private void blockUser() {
        mBinding.loading.setVisibility(View.VISIBLE);
        setCrida(
                "block",
                new CridaChatBlock(
                        mContext, mEventId, mAttendeeId,
                        new DatamanagerMedEvents.ChatBlockUserListener() {
                            @Override
                            public void onReceived(Attendee attendee) {
                                mBinding.loading.setVisibility(View.GONE);
                                mBlocked = attendee.isBlocked();
                                updateState();
                            }

                            @Override
                            public void onError(String message) {
                                mBinding.loading.setVisibility(View.GONE);
                                showErrorMessage(message);
                            }
                        }));
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ Crides ] //
    //

    private void loadData() {
        if (!isRunning()) return;

        if (mAdapter.getItemCount() == 0) {
            mBinding.loading.setVisibility(View.VISIBLE);
        } else {
            mBinding.loading.setVisibility(View.GONE);
        }

        setCrida(
                "chat",
                new CridaNewMessageList(
                        mContext, mAttendeeId, Chat.Type.normal,
                        new DatamanagerMedEvents.ChatNewMessageListListener() {
                            @Override
                            public void onReceived(List<Message> list) {
                                mBinding.loading.setVisibility(View.GONE);
                                if (!list.isEmpty()) {
                                    boolean appendedToTop =
                                            mManager.findFirstCompletelyVisibleItemPosition() == 0;

                                    mAdapter.addItems(list);
                                    if (appendedToTop) mBinding.list.scrollToPosition(0);
                                    try {
                                        int pos = mManager.findLastVisibleItemPosition();
                                        mBinding.dateHeader.setText(mAdapter.getItemDate(pos));
                                    } catch (Exception e) {
                                        elog(e);
                                    }
                                }
                                errorDisplayed = false;
                                mHandler.postDelayed(() -> loadData(), 10000L);
                            }

                            @Override
                            public void onError(final String msg) {
                                mBinding.loading.setVisibility(View.GONE);
                                if (!errorDisplayed) {
                                    errorDisplayed = true;

                                    showErrorMessage(msg);
                                }
                                mHandler.postDelayed(() -> loadData(), 10000L);
                            }
                        }));
    }

    private void showInfo() {
        if (!MEPreferences.isChatInfoHidden(mContext)) {
            showOptionsMessage(
                    getString(R.string.chat_normal_info_title),
                    getString(R.string.chat_normal_info_text),
                    getString(R.string.chat_info_ok),
                    view -> loadData(),
                    getString(R.string.chat_info_hide),
                    view -> {
                        MEPreferences.setChatInfoHidden(mContext);
                        loadData();
                    });
        } else {
            loadData();
        }
    }

    private void sendMessage(View v) {
        String msg = mBinding.message.getText().toString().trim();

        if (TextUtils.isEmpty(msg) || !canWrite()) return;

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
                        Chat.Type.normal,
                        new DatamanagerMedEvents.ChatSendMessageListener() {
                            @Override
                            public void onReceived(Message message) {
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
                                mBinding.message.setText("");
                            }

                            @Override
                            public void onError(String msg) {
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
        amagarTeclat(mBinding.message);
    }

    // endregion

}
