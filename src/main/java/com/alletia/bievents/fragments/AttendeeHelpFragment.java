/*
 * Shows the help chats in a searchable, pull-to-refresh list and switches between loading, empty,
 * error and content layouts. onCreateView seeds the adapter with chats from
 * DatamanagerMedEvents.getChats, wires the search, retry and swipe controls, then calls loadData.
 * loadData hands a CridaChatList request to setCrida; its cache and network callbacks replace
 * mChats and run filter, which narrows mChats into mFilteredChats by the search text and gives
 * that list to HelpAdapter. The set* methods toggle the layouts, and the host must implement
 * AttendeeHelpListener or onAttach throws.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.activities.MenuActivity;
import com.alletia.bievents.adapters.HelpAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.chat.CridaChatList;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.bievents.objects.classes.MEItemAnimator;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentAssistantsHelpBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendeeHelpFragment extends MEFragment implements HelpAdapter.HelpListener {

    /**
     * Host set in onAttach and cleared in onDetach; the toolbar and search-button lambdas call it
     * without a null check, so they need the fragment to be attached.
     */
    private AttendeeHelpListener mListener;

    private FragmentAssistantsHelpBinding mBinding;
    private HelpAdapter mAdapter;
    /**
     * Full chat list from the latest cache or network callback; filter reads it but never changes
     * it.
     */
    private List<Chat> mChats;
    /**
     * Subset of mChats that matches the search text; filter clears and refills this same list
     * before handing it to the adapter again.
     */
    private List<Chat> mFilteredChats;

    @Override
    public void onChatClicked(Chat chat) {
        Manager.helpMessage(getActivity(), MenuActivity.REQUEST_CHATDETAIL,
                chat.getName(), chat.getUrlThumb(), chat.getId());
    }

    /**
     * Callbacks the host must provide: onError reports failures while items are already shown,
     * onEditTextFocused follows the search button focusing the empty field, and toggleDrawer backs
     * the toolbar menu button.
     */
    public interface AttendeeHelpListener {
        void onError(String error);
        void onEditTextFocused();
        void toggleDrawer();
    }

    public static AttendeeHelpFragment newInstance() {
        return new AttendeeHelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistants_help, container, false);
        // The lists are created before loadData runs because filter and the callbacks use them; a
        // recreated view starts with empty lists.
        mChats = new ArrayList<>();
        mFilteredChats = new ArrayList<>();

        mBinding.toolbar.menu.setOnClickListener(v -> mListener.toggleDrawer());
        mBinding.toolbar.title.setText(R.string.attendee_help_label);
        mBinding.toolbar.getRoot().setBackgroundColor(Color.TRANSPARENT);

        // The adapter starts with whatever getChats returns for help chats, so loadData can choose
        // the content or empty state before the request answers.
        mAdapter = new HelpAdapter(DatamanagerMedEvents.getChats(mContext, Chat.Type.help), this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setItemAnimator(new MEItemAnimator());
        mBinding.list.setAdapter(mAdapter);

        mBinding.search.setShowClearButton(false);
        // Every text change reruns filter, which rebuilds the shown list and swaps the search
        // button icon.
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Any editor action only calls amagarTeclat on the search field and returns true to
        // consume the event.
        mBinding.search.setOnEditorActionListener((v, actionId, event) -> {
            amagarTeclat(mBinding.search);
            return true;
        });

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(this::loadData);

        mBinding.retryError.setOnClickListener(v -> loadData());
        mBinding.retryNoData.setOnClickListener(v -> loadData());
        // The search button works both ways: with empty text it focuses the field and notifies the
        // host, and otherwise it clears the text, which reruns filter through the watcher.
        mBinding.searchButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.search.getText())) {
                mBinding.search.requestFocusFromTouch();
                mListener.onEditTextFocused();
            } else {
                mBinding.search.setText("");
            }
        });

        loadData();

        return mBinding.getRoot();
    }

    /**
     * Picks the content or empty layout first so that setLoading finds one visible: with items,
     * the loader stays hidden and only the swipe spinner runs; with none, the no-data panel turns
     * into a loading message with its progress bar.
     */
    private void loadData() {
        if (mAdapter.getItemCount() > 0) {
            setHasData();
        } else {
            setNoData();
        }
        setLoading();
        // The request is handed to setCrida under the name "list"; the listener below handles
        // cached data, the network result and errors.
        setCrida("list", new CridaChatList(mContext, Chat.Type.help,
                new DatamanagerMedEvents.ChatListListener() {
                    @Override
                    public void onReceived(List<Chat> chats) {
                        mBinding.swipe.setRefreshing(false);
                        // The whole list is replaced rather than merged, and filter then
                        // recomputes what the adapter shows.
                        mChats.clear();
                        mChats.addAll(chats);
                        filter();
                        // The state follows the adapter's count after filtering, not mChats, so a
                        // search that matches nothing shows the no-data panel even when chats
                        // exist.
                        if (mAdapter.getItemCount() == 0) {
                            setNoData();
                        } else {
                            setHasData();
                        }
                        // The search bar is hidden only when no chats arrived at all, so it stays
                        // usable when the filter alone emptied the list.
                        mBinding.searchBar.setVisibility(mChats.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onCache(List<Chat> chats) {
                        mChats.clear();
                        mChats.addAll(chats);
                        filter();
                        // Cached items switch to content, then setLoading restarts the refresh
                        // spinner that setHasData had stopped; an empty cache leaves the no-data
                        // loading message in place.
                        if (mAdapter.getItemCount() > 0) {
                            setHasData();
                            setLoading();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // With nothing shown, the error panel takes over; with items shown, they
                        // stay and the message goes to the host, guarded because mListener is null
                        // after onDetach.
                        if (mAdapter.getItemCount() == 0) {
                            setError(message);
                        } else {
                            setHasData();
                            if (mListener != null) mListener.onError(message);

                        }
                    }
                }));
    }

    /**
     * Rebuilds mFilteredChats from mChats. A blank or whitespace-only query keeps every chat and
     * shows the search icon; otherwise only chats whose name passes SFragmentActivity.matches are
     * kept, and the icon becomes a close mark. For example, the query "  ana " is trimmed to "ana"
     * before matching.
     */
    private void filter() {
        mFilteredChats.clear();
        String filter = mBinding.search.getText().toString().trim();
        if (TextUtils.isEmpty(filter)) {
            mFilteredChats.addAll(mChats);
            mBinding.searchButton.setImageResource(R.drawable.search_dark);
        } else {
            for (Chat chat : mChats) {
                if (SFragmentActivity.matches(chat.getName(), filter)) {
                    mFilteredChats.add(chat);
                }
            }
            mBinding.searchButton.setImageResource(R.drawable.close_dark);
        }
        mAdapter.setItems(mFilteredChats);
    }

    /**
     * Shows progress in whichever panel is visible: the error or no-data panel swaps its image,
     * text and retry button for a loading message and progress bar; otherwise the full loader
     * appears only when the adapter is empty.
     */
    private void setLoading() {
        mBinding.swipe.setRefreshing(true);
        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.errorMessage.setText(R.string.attendee_help_loading);
            mBinding.retryError.setVisibility(View.INVISIBLE);
            mBinding.progressError.setVisibility(View.VISIBLE);
        } else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
            mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.nodata.setText(R.string.attendee_help_loading);
            mBinding.retryNoData.setVisibility(View.INVISIBLE);
            mBinding.progressNoData.setVisibility(View.VISIBLE);
        } else if (mAdapter.getItemCount() == 0) {
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-data panel with its retry button and hides the other states, undoing any
     * loading message setLoading put there.
     */
    private void setNoData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.VISIBLE);
        mBinding.nodata.setText(R.string.attendee_help_nodata);
        mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
        mBinding.progressNoData.setVisibility(View.GONE);
        mBinding.retryNoData.setVisibility(View.VISIBLE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Hides every status panel and stops the spinner so only the list shows.
     */
    private void setHasData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * The image is reset here because setLoading replaces it with the no-events graphic while a
     * retry runs.
     */
    private void setError(String msg) {
        mBinding.errorImage.setImageResource(R.drawable.graphic_error);
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
        mBinding.retryError.setVisibility(View.VISIBLE);
        mBinding.progressError.setVisibility(View.GONE);
        mBinding.errorMessage.setText(msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails immediately when the host lacks AttendeeHelpListener, since several handlers call
        // mListener without checking.
        if (context instanceof AttendeeHelpFragment.AttendeeHelpListener) {
            mListener = (AttendeeHelpFragment.AttendeeHelpListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement AttendeeHelpListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so later callbacks don't reach the old host; only the onError callback checks
        // for this null.
        mListener = null;
    }
}
