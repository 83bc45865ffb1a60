/*
 * Shows either normal chats or help chats, chosen by the isHelp argument, with search filtering,
 * swipe and long-press deletion, and pull to refresh. onCreateView builds a ChatNetworkingAdapter
 * from the chats DatamanagerMedEvents has stored and sets up the toolbar for drawer or back
 * navigation. It then calls loadData, which starts a CridaChatList request and switches between
 * the content, loading, no-data and error layouts through setLayout. Deleting a chat removes it
 * and its messages from storage, updates the adapter, then reloads. The host must implement
 * NetworkingFragmentListener, which onAttach checks before any view code uses it.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.adapters.ChatNetworkingAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.chat.CridaChatList;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentNetworkingBinding;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NetworkingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NetworkingFragment extends MEFragment {

    /**
     * States for setLayout; each value makes exactly one of the four panels visible.
     */
    private static final int LAYOUT_CONTENT = 0;
    private static final int LAYOUT_LOADING = 1;
    private static final int LAYOUT_NODATA = 2;
    private static final int LAYOUT_ERROR = 3;
    private static final String KEY_IS_HELP = "isHelp";

    private FragmentNetworkingBinding mBinding;
    private NetworkingFragmentListener mListener;
    private ChatNetworkingAdapter mAdapter;

    /**
     * Read from the arguments in onCreate and never changed afterward; it stays false when the key
     * is absent.
     */
    private boolean isHelp = false;

    /**
     * The mode lives only in the arguments Bundle, which the framework keeps across recreation, so
     * no saved-state handling is needed.
     */
    public static NetworkingFragment newInstance(boolean isHelp) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_HELP, isHelp);

        NetworkingFragment fragment = new NetworkingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(KEY_IS_HELP))
            this.isHelp = getArguments().getBoolean(KEY_IS_HELP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_networking, container, false);

        // In normal mode the starter dialog is requested every time the view is created, and the
        // menu button toggles the drawer. In help mode that button becomes a back button.
        if (!isHelp) {
            mListener.showNetworkingStarterDialog();
            mBinding.toolbar.menu.setOnClickListener(v -> { mListener.toggleDrawer(); });
        } else {
            mBinding.toolbar.menu.setImageResource(R.drawable.back_dark);
            mBinding.toolbar.menu.setOnClickListener(v -> {
                mListener.back();
            });
        }
        // The right-hand toolbar item is not used here; INVISIBLE hides it but keeps its space.
        mBinding.toolbar.menuItem.setVisibility(View.INVISIBLE);
        mBinding.toolbar.title.setText(isHelp? R.string.event_help_chat : R.string.networking_title);
        // The same chat type selects which stored chats are read and is also passed to the
        // adapter.
        mAdapter = new ChatNetworkingAdapter(mContext, DatamanagerMedEvents.getChats(mContext, isHelp ? Chat.Type.help : Chat.Type.normal), isHelp? Chat.Type.help : Chat.Type.normal, new ChatNetworkingAdapter.OnItemClicked() {
            @Override
            public void onItemClicked(Chat chat) {
                mListener.openChat(chat);
            }

            @Override
            public void onItemLongClicked(int itemId, int positionSelected) {
                // The host gets a callback for the long-pressed chat. The callback ignores its
                // argument and deletes using the captured itemId and positionSelected.
                mListener.onLongClickChat(itemId, (p) -> {
                    deleteItem(itemId,positionSelected);
                });
            }

            @Override
            public void onItemDeleteClicked(int itemId, int positionSelected) {
                deleteItem(itemId,positionSelected);
            }
        });
        // Swipe handling and the red gap decoration are both attached to mBinding.list before the
        // layout manager and adapter are set.
        setUpItemTouchHelper();
        setUpAnimationDecoratorHelper();
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(this::loadData);

        mBinding.retryNoData.setOnClickListener(v -> { loadData(); });
        mBinding.retryError.setOnClickListener(v -> { loadData(); });

        // Runs before the search box is set up, so the first request starts with no filter.
        loadData();
        // The field's own clear button is off; the lupa icon does that job below.
        mBinding.cerca.setShowClearButton(false);
        mBinding.cerca.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                  // Empty text restores the full list and shows the search icon. Any other text is
                  // split on spaces into terms for the adapter filter, and the icon becomes a
                  // close button. Example: "ana pons" gives the terms ana and pons.
                  if(s.length()==0) {
                    mAdapter.clearFilters();
                    mBinding.lupa.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.search_dark));
                } else {
                    mAdapter.filter(s.toString().split(" "));
                    mBinding.lupa.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.close_dark));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // With an empty box, the icon focuses the field and tells the host. Otherwise it clears
        // the text, which fires the watcher above and so clears the filter.
        mBinding.lupa.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.cerca.getText())) {
                mBinding.cerca.requestFocusFromTouch();
                mListener.onEditTextFocused();
            } else {
                mBinding.cerca.setText("");
            }
        });
        return mBinding.getRoot();
    }

    /**
     * When rows are already shown, the content stays visible and only the swipe spinner runs; an
     * empty adapter shows the full loading layout. The listener always updates the single mAdapter
     * built in onCreateView.
     */
    public void loadData(){
        if (mAdapter.getItemCount() > 0) {
            setLayout(LAYOUT_CONTENT);
            mBinding.swipe.setRefreshing(true);
        } else {
            setLayout(LAYOUT_LOADING);
        }
        // The request is registered under the key chatList through setCrida.
        setCrida("chatList", new CridaChatList(mContext, isHelp ? Chat.Type.help : Chat.Type.normal, new DatamanagerMedEvents.ChatListListener() {
            @Override
            public void onReceived(List<Chat> chatList) {
                // The received list replaces the adapter items after anima runs on the list; an
                // empty result switches to the no-data layout.
                mBinding.swipe.setRefreshing(false);
                anima(mBinding.list, 500);
                mAdapter.setItems(chatList);
                if (mAdapter.getItemCount() == 0) {
                    setLayout(LAYOUT_NODATA);
                } else {
                    setLayout(LAYOUT_CONTENT);
                }
            }

            @Override
            public void onCache(List<Chat> chatList) {
                // A non-empty cache is shown straight away while the request continues; an empty
                // cache leaves the loading layout in place.
                mAdapter.setItems(chatList);
                if (mAdapter.getItemCount() > 0) {
                    setLayout(LAYOUT_CONTENT);
                }
            }

            @Override
            public void onError(String error) {
                mBinding.swipe.setRefreshing(false);
                // The error panel and its message only replace an empty list. Otherwise the chats
                // stay on screen, and the host is told if it is still attached.
                if (mAdapter.getItemCount() == 0) {
                    setLayout(LAYOUT_ERROR);
                    mBinding.errorMessage.setText(error);
                } else {
                    setLayout(LAYOUT_CONTENT);
                    if (mListener != null) {
                        mListener.onError(error);
                    }
                }
            }
        }));
    }

    /**
     * Removes the chat from storage, then its messages by the same id, then the adapter row at
     * positionSelected, and finally calls loadData to refresh the list and the layouts.
     */
    private void deleteItem(int itemId, int positionSelected) {
        anima(mBinding.list, 500);
        DatamanagerMedEvents.removeChat(mContext, itemId);
        DatamanagerMedEvents.deleteMessagesByChatId(mContext,itemId);
        mAdapter.removeItem(positionSelected);
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NetworkingFragmentListener) {
            mListener = (NetworkingFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NetworkingFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each panel is visible only for its own constant, so a value outside the four hides all of
     * them. Every call also runs amagarTeclat.
     */
    private void setLayout(int layout){
        mBinding.errorLayout.setVisibility(layout == LAYOUT_ERROR ? View.VISIBLE : View.GONE);
        mBinding.noDataLayout.setVisibility(layout == LAYOUT_NODATA ? View.VISIBLE : View.GONE);
        mBinding.loadingLayout.setVisibility(layout == LAYOUT_LOADING ? View.VISIBLE : View.GONE);
        mBinding.swipe.setVisibility(layout == LAYOUT_CONTENT ? View.VISIBLE : View.GONE);
        amagarTeclat();
    }

    /**
     * Lets the host tell which mode this instance shows.
     */
    public boolean isHelp() {
        return isHelp;
    }

    public interface NetworkingFragmentListener {
        void toggleDrawer();
        void showNetworkingStarterDialog();
        void openChat(Chat chat);
        void onLongClickChat(int id, DeletechatDialogListener listener);
        void onError(String message);
        void onEditTextFocused();
        void back();
    }

    /**
     * Passed to onLongClickChat; the implementation given here ignores selectedChat and deletes
     * the long-pressed row.
     */
    public interface DeletechatDialogListener {
        void onDeletePressed(int selectedChat);
    }

    private void setUpItemTouchHelper() {

        // No drag flags and left swipes only, so rows can be swiped but not reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            // not important, we don't want drag & drop
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returns the default directions from the constructor, so every row allows a left
                // swipe.
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Dismissal is handed to the adapter with the root view and the row's current
                // position; deleteItem is not called from here.
                mAdapter.onItemDismiss(mBinding.getRoot(), viewHolder.getAdapterPosition());
            }
        };

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(mBinding.list);
    }

    private void setUpAnimationDecoratorHelper() {
        // While rows animate, draws a red rectangle over the gap they leave. ItemDecoration.onDraw
        // runs before the rows are drawn, so the fill sits under them.
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {

            // we want to cache this and not allocate anything repeatedly in the onDraw method
            Drawable background;
            // Lets init run once on the first draw, so the drawable is created once and reused.
            boolean initiated;

            private void init() {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time
                    // to reproduce this leave just enough items so the first one and the last one would be just a little off screen
                    // then remove one from the middle

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    // Scans the attached children in layout order. The last child with negative
                    // translation ends in lastViewComingDown, and the first child with positive
                    // translation in firstViewComingUp.
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // The gap runs from the drawn bottom of the upper moving view to the drawn top
                    // of the lower one. Example: a bottom of 300 with translation -100 and a top
                    // of 400 with translation 50 give top 200 and bottom 450.
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        // When only upper views move, the gap spans from their drawn bottom to
                        // their laid-out bottom.
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        // When only lower views move, the gap spans from their laid-out top to
                        // their drawn top.
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // When no child is translated, the bounds stay 0 to the width across and 0 to
                    // 0 down, so the fill has no height.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                // The default ItemDecoration drawing still runs after the red fill.
                super.onDraw(c, parent, state);
            }

        });
    }
}
