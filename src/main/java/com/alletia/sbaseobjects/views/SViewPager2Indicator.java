/*
 * Draws a row of page dots for a ViewPager2, with one highlighted dot that slides across the row
 * as the user swipes. A horizontal LinearLayout holds one dot per adapter item. A separate
 * highlight view sits above it in this RelativeLayout and is positioned only by its left margin.
 * Attaching, by XML pager id or by calling attach, registers a page callback and an adapter
 * observer. Both rebuild the dots through initViews when the item count differs from the dot
 * count.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alletia.sbaseobjects.R;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

public class SViewPager2Indicator extends RelativeLayout {

    private static final String TAG = "SViewPager2Indicator";

    /**
     * Drawable ids for normal and current dots, and the id of the pager to look up on attach, with
     * 0 meaning none.
     */
    private final int mPageDrawable, mCurrentPageDrawable, mViewPagerId;
    private final LinearLayout mLinear;
    /**
     * Gap and dot size in pixels; mWidth is the step from one dot's left edge to the next.
     */
    private final float mMargin, mSize, mWidth;
    private View mCurrentPage;

    private ViewPager2 mViewPager;

    public SViewPager2Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SViewPager2Indicator, 0, 0);

        mLinear = new LinearLayout(context);
        mLinear.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLinear);

        try {
            mPageDrawable = a.getResourceId(R.styleable.SViewPager2Indicator_vp2_pageDrawable, R.drawable.circle_unselected);
            mCurrentPageDrawable = a.getResourceId(R.styleable.SViewPager2Indicator_vp2_currentPageDrawable, R.drawable.circle_selected);
            // Absent attributes fall back to a 3dp gap and 6dp dots; at density 2.0 that is 6px
            // and 12px, so mWidth is 18px.
            mMargin = a.getDimension(R.styleable.SViewPager2Indicator_vp2_margin, dpToPx(3));
            mSize = a.getDimension(R.styleable.SViewPager2Indicator_vp2_indicatorSize, dpToPx(6));
            mWidth = mMargin + mSize;
            mViewPagerId = a.getResourceId(R.styleable.SViewPager2Indicator_vp2_viewPager, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Scales dp by the display density and rounds, e.g. 6dp at density 1.5 gives 9px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looks the pager up once, only if an id was given, searching from the root view; if no
        // view has that id, attach throws on null and the error is logged.
        if (mViewPagerId != 0 && mViewPager == null) {
            try {
                ViewPager2 viewPager = getRootView().findViewById(mViewPagerId);
                attach(viewPager);
            } catch (Exception ex) {
                Log.e(TAG, "Error: "+ex.getLocalizedMessage(), ex);
            }
        }
    }

    public void attach(ViewPager2 viewPager) {
        mViewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (mCurrentPage != null) {
                    // Follows the swipe continuously: with mWidth 18, position 1 and offset 0.5
                    // give a 27px margin, halfway between the second and third dots.
                    int leftMargin = Math.round((mWidth * position) + (mWidth * positionOffset));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCurrentPage.getLayoutParams();
                    params.leftMargin = leftMargin;
                    mCurrentPage.setLayoutParams(params);
                }
            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int items = 0;
                if (mViewPager.getAdapter() != null) {
                    items = mViewPager.getAdapter().getItemCount();
                }
                // Catches count changes the observer did not report, such as an adapter set after
                // attach, when no observer was registered.
                if (items != mLinear.getChildCount()) initViews();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Unregistering an observer that is not registered throws, which is logged; removing it
        // first keeps a repeated attach from registering it twice.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            try {
                viewPager.getAdapter().unregisterAdapterDataObserver(mObserver);
            } catch (Exception ex) {
                Log.e(getClass().getSimpleName(), "Error: "+ex.getLocalizedMessage(), ex);
            }
            try {
                viewPager.getAdapter().registerAdapterDataObserver(mObserver);
            } catch (Exception ex) {
                Log.e(getClass().getSimpleName(), "Error: "+ex.getLocalizedMessage(), ex);
            }
        }

        initViews();
    }

    private void initViews() {
        SFragmentActivity.anima(this);

        if (mCurrentPage != null) {
            removeView(mCurrentPage);
            mCurrentPage = null;
        }
        mLinear.removeAllViews();

        int items = 0;
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            items = mViewPager.getAdapter().getItemCount();
        }

        // The layout editor preview shows five dots.
        if (isInEditMode()) {
            items = 5;
        }

        // With zero or one page the indicator stays empty.
        if (items <= 1) return;

        int itemSize = Math.round(mSize);
        int marginPx = Math.round(mMargin);

        mCurrentPage = new View(getContext());
        mCurrentPage.setBackgroundResource(mCurrentPageDrawable);
        // Places the highlight on the current page at once, before any scroll event arrives.
        int leftMargin = Math.round(mWidth * mViewPager.getCurrentItem());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
        params.leftMargin = leftMargin;
        mCurrentPage.setLayoutParams(params);

        for (int i = 0; i < items; i++) {
            View line = new View(getContext());
            line.setBackgroundResource(mPageDrawable);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            // Only dots after the first get a left gap, so dot i starts at about i times mWidth,
            // matching the highlight's margin.
            dotParams.setMargins(i == 0 ? 0 : marginPx,0,0,0);
            line.setLayoutParams(dotParams);
            mLinear.addView(line);
        }

        // Added after the dot row so it is drawn on top of it.
        addView(mCurrentPage);
    }

    private RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            int items = 0;
            if (mViewPager.getAdapter() != null) {
                items = mViewPager.getAdapter().getItemCount();
            }
            // Rebuilds only when the item count changed; content-only changes keep the existing
            // dots.
            if (items != mLinear.getChildCount()) initViews();
        }
    };
}
