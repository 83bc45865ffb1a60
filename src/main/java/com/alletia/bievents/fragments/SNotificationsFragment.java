/*
 * Shows the notification list of a push-notification base fragment, with its own empty, error and
 * loading screens and a toolbar overlay built in code. The custom layout getters inflate each data
 * binding once and cache it. onLayoutReady then wires the retry buttons and stacks a backdrop,
 * menu button and title over the top of the parent ConstraintLayout. A scroll listener fades that
 * backdrop in and swaps the icon and title colours halfway through. The loading-state methods
 * switch between a retry button and a progress indicator inside whichever state screen is showing,
 * and a host implementing NotificationListener receives menu taps.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.push.MEFirebase;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ErrorBinding;
import com.alletia.medevents.databinding.LoadingBinding;
import com.alletia.medevents.databinding.NodataBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.spushnotifications.base.PushMessagingServiceBase;
import com.alletia.spushnotifications.base.SPushBaseFragment;

public class SNotificationsFragment extends SPushBaseFragment {

    /**
     * Net vertical scroll, in pixels, at which the toolbar backdrop becomes fully opaque.
     */
    private static final int MAX_SCROLL = 800;

    /**
     * Set only while attached to a host that implements the interface; otherwise menu taps do
     * nothing.
     */
    private NotificationListener mListener;
    private NodataBinding mNoDataBinding;
    private LoadingBinding mLoadingBinding;
    private ErrorBinding mErrorBinding;

    private View mToolbar;


    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected View getCustomNoDataLayout() {
        if (mNoDataBinding == null) {
            mNoDataBinding = DataBindingUtil.inflate(getInflater(), R.layout.nodata, getParent(), false);
        }
        return mNoDataBinding.getRoot();
    }

    @Override
    protected View getCustomErrorLayout() {
        if (mErrorBinding == null) {
            mErrorBinding = DataBindingUtil.inflate(getInflater(), R.layout.error, getParent(), false);
        }
        return mErrorBinding.getRoot();
    }

    /**
     * Writes into the cached error binding, so getCustomErrorLayout must already have inflated it.
     */
    @Override
    protected boolean setCustomErrorMessage(String error) {
        mErrorBinding.errorMessage.setText(error);
        return true;
    }

    @Override
    protected View getCustomLoadingLayout() {
        if (mLoadingBinding == null) {
            mLoadingBinding = DataBindingUtil.inflate(getInflater(), R.layout.loading, getParent(), false);
        }
        return mLoadingBinding.getRoot();
    }

    /**
     * Dereferences both the error and no-data bindings, so the matching layout getters must have
     * run before this is called.
     */
    @Override
    protected void onLayoutReady() {
        mErrorBinding.retryError.setOnClickListener(this::getData);
        mNoDataBinding.retryNoData.setOnClickListener(this::getData);
        int toolbarHeight = SFragmentActivity.dpToPx(mContext, 56);
        ImageView menu = new ImageView(mContext);
        menu.setId(R.id.menu);
        menu.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.toggleDrawer();
            }
        });
        // The theme's selectable background gives the menu button touch feedback.
        TypedArray styledResources = mContext.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable selectionItem = styledResources.getDrawable(0);
        menu.setBackground(selectionItem);
        menu.setImageResource(R.drawable.menu_dark);
        menu.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ConstraintLayout.LayoutParams menuParams = new ConstraintLayout.LayoutParams(toolbarHeight, toolbarHeight);
        mToolbar = new View(mContext);
        mToolbar.setId(R.id.fakeToolbar);
        // Starts invisible and is faded in by the scroll listener below; being clickable lets it
        // consume taps so they don't reach list items scrolled under it.
        mToolbar.setAlpha(0);
        mToolbar.setClickable(true);
        mToolbar.setBackgroundColor(Color.parseColor("#59000000"));
        ConstraintLayout.LayoutParams fakeToolbarParams = new ConstraintLayout.LayoutParams(0, toolbarHeight);
        AppCompatTextView title = (AppCompatTextView) getInflater().inflate(R.layout.title, getParent(), false);
        title.setText(R.string.menu_notifications);
        title.setGravity(Gravity.CENTER);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, toolbarHeight);
        // Views added later draw on top, so the backdrop goes first and the menu and title sit
        // above it.
        getParent().addView(mToolbar, fakeToolbarParams);
        getParent().addView(menu, menuParams);
        getParent().addView(title, titleParams);

        // Cloning has to follow the addView calls so the new ids are part of the set; the zero
        // widths combined with left and right constraints stretch the backdrop across the parent
        // and the title across the backdrop.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getParent());
        constraintSet.connect(mToolbar.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(mToolbar.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(mToolbar.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(menu.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(menu.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(title.getId(), ConstraintSet.TOP, mToolbar.getId(), ConstraintSet.TOP);
        constraintSet.connect(title.getId(), ConstraintSet.LEFT, mToolbar.getId(), ConstraintSet.LEFT);
        constraintSet.connect(title.getId(), ConstraintSet.RIGHT, mToolbar.getId(), ConstraintSet.RIGHT);
        constraintSet.connect(title.getId(), ConstraintSet.BOTTOM, mToolbar.getId(), ConstraintSet.BOTTOM);
        constraintSet.applyTo(getParent());
        if (getSwipeRefreshLayout() != null) {
            // Moves the refresh spinner so it starts just below the 56dp toolbar and settles 50dp
            // lower.
            getSwipeRefreshLayout().setProgressViewOffset(true, SFragmentActivity.dpToPx(mContext, 56), SFragmentActivity.dpToPx(mContext, 106));
        }
        if (getRecyclerView() != null) {
            // Top padding keeps the first item clear of the overlay, and disabling clipping lets
            // items scroll up underneath it.
            getRecyclerView().setPadding(0, toolbarHeight, 0, 0);
            getRecyclerView().setClipToPadding(false);
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

                private int mScrolled = 0;

                // Zero matches neither drawable, so the first scroll event always applies an icon
                // and a title colour; afterwards the check skips redundant reloads.
                private int mCurrentDrawable = 0;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Sums dy into a net offset, which is clamped only from above. For example,
                    // 200px gives factor 0.25 with the dark icon, 600px gives 0.75 with the light
                    // icon, and 1200px is clamped to 800 for factor 1.0.
                    mScrolled += dy;
                    int clampedScroll = (mScrolled > MAX_SCROLL) ? MAX_SCROLL : mScrolled;
                    float factor = clampedScroll * 1.0f / MAX_SCROLL;
                    // The icon switches at half of MAX_SCROLL (400px), when the backdrop is dark
                    // enough for light content.
                    if (factor <= .5f) {
                        if (mCurrentDrawable != R.drawable.menu_dark) {
                            mCurrentDrawable = R.drawable.menu_dark;
                            menu.setImageResource(mCurrentDrawable);
                            title.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
                        }
                    } else {
                        if (mCurrentDrawable != R.drawable.menu_light) {
                            mCurrentDrawable = R.drawable.menu_light;
                            menu.setImageResource(mCurrentDrawable);
                            title.setTextColor(ContextCompat.getColor(mContext, R.color.textColorWhite));
                        }
                    }
                    mToolbar.setAlpha(factor);
                }
            });
        }
    }

    @Override
    protected PushMessagingServiceBase getPushMessagingService() {
        return new MEFirebase();
    }

    /**
     * Puts the retry buttons back in place of the progress indicators on both state screens.
     */
    @Override
    protected void onHideLoading() {
        mErrorBinding.progressError.setVisibility(View.INVISIBLE);
        mErrorBinding.retryError.setVisibility(View.VISIBLE);
        mNoDataBinding.progressNoData.setVisibility(View.INVISIBLE);
        mNoDataBinding.retryNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showNoData() {
        super.showNoData();
        mNoDataBinding.progressNoData.setVisibility(View.INVISIBLE);
        mNoDataBinding.retryNoData.setVisibility(View.VISIBLE);

    }

    @Override
    protected void showError(String message) {
        super.showError(message);
        mErrorBinding.progressError.setVisibility(View.INVISIBLE);
        mErrorBinding.retryError.setVisibility(View.VISIBLE);

    }

    /**
     * With no items, progress is shown inside the error or no-data screen when one is visible, and
     * otherwise the full loading screen appears. With items present, only the swipe spinner runs
     * and every state screen is hidden.
     */
    @Override
    protected void showLoading() {
        if (getAdapter().getItemCount() == 0) {
            if (getSwipeRefreshLayout() != null) {
                getSwipeRefreshLayout().setVisibility(View.GONE);
            }
            if (getErrorLayout().getVisibility() == View.VISIBLE) {
                mErrorBinding.retryError.setVisibility(View.INVISIBLE);
                mErrorBinding.progressError.setVisibility(View.VISIBLE);
            } else if (getNoDataLayout().getVisibility() == View.VISIBLE) {
                mNoDataBinding.retryNoData.setVisibility(View.INVISIBLE);
                mNoDataBinding.progressNoData.setVisibility(View.VISIBLE);
            } else {
                getLoadingLayout().setVisibility(View.VISIBLE);
            }
            onShowLoading();
        } else {
            if (getSwipeRefreshLayout() != null) {
                getSwipeRefreshLayout().setVisibility(View.VISIBLE);
                getSwipeRefreshLayout().setRefreshing(true);
            }
            onHideLoading();
            getLoadingLayout().setVisibility(View.GONE);
            getErrorLayout().setVisibility(View.GONE);
            getNoDataLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Contexts that don't implement the interface leave mListener null.
        if (context instanceof NotificationListener) {
            mListener = (NotificationListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer points at a detached host.
        mListener = null;
    }

    @Override
    protected RecyclerView.Adapter getCustomAdapter() {
        return null;

    }
    /**
     * Matches the View.OnClickListener signature, so the retry buttons can reference it and
     * trigger the base class reload.
     */
    public void getData(View view) {
        getData();
    }

    /**
     * Implemented by the host to open or close its navigation drawer when the overlay menu button
     * is tapped.
     */
    public interface NotificationListener {
        void toggleDrawer();
    }
}
