/*
 * Draws the same dot indicator for the older ViewPager: a row of dots in a LinearLayout, with a
 * highlight view above it that follows the swipe. The view itself implements the pager's
 * adapter-change and page-change listeners. So attach hands the view to the pager and watches the
 * current adapter with a data set observer. initViews rebuilds every dot whenever the adapter is
 * swapped, its count changes, or attach is called.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alletia.sbaseobjects.R;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

public class SViewPagerIndicator extends RelativeLayout implements ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {
    private static final String TAG = "SViewPagerIndicator";

    /**
     * Drawable ids for normal and current dots, and the pager id to look up, 0 when unset.
     */
    private final int mPageDrawable, mCurrentPageDrawable, mViewPagerId;
    private final LinearLayout mLinear;
    /**
     * Pixel gap and dot size; mWidth is the distance between the left edges of neighbouring dots.
     */
    private final float mMargin, mSize, mWidth;
    private View mCurrentPage;

    private ViewPager mViewPager;

    public SViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SViewPagerIndicator, 0, 0);

        mLinear = new LinearLayout(context);
        mLinear.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLinear);

        try {
            mPageDrawable = a.getResourceId(R.styleable.SViewPagerIndicator_pageDrawable, R.drawable.circle_unselected);
            mCurrentPageDrawable = a.getResourceId(R.styleable.SViewPagerIndicator_currentPageDrawable, R.drawable.circle_selected);
            // Absent attributes fall back to a 3dp gap and 6dp dots.
            mMargin = a.getDimension(R.styleable.SViewPagerIndicator_margin, SFragmentActivity.dpToPx(context, 3));
            mSize = a.getDimension(R.styleable.SViewPagerIndicator_indicatorSize, SFragmentActivity.dpToPx(context, 6));
            mWidth = mMargin + mSize;
            mViewPagerId = a.getResourceId(R.styleable.SViewPagerIndicator_viewPager, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resolves the XML pager id once, searching from the root view; if no view has that id,
        // attach fails on null and the error is logged.
        if (mViewPagerId != 0 && mViewPager == null) {
            try {
                ViewPager viewPager = getRootView().findViewById(mViewPagerId);
                attach(viewPager);
            } catch (Exception ex) {
                Log.e(TAG, "Error: "+ex.getLocalizedMessage(), ex);
            }
        }
    }

    public void attach(ViewPager viewPager) {
        mViewPager = viewPager;
        // Adapter-change events let the observer follow a replaced adapter, so an adapter set
        // after attach is still tracked.
        viewPager.addOnAdapterChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        if (mViewPager != null && mViewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(mObserver);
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
            items = mViewPager.getAdapter().getCount();
        }
        // Zero or one page leaves the indicator empty.
        if (items <= 1) return;

        int size = Math.round(mSize);
        int marginPx = Math.round(mMargin);

        mCurrentPage = new View(getContext());
        mCurrentPage.setBackgroundResource(mCurrentPageDrawable);
        // Starts the highlight on the current page, e.g. page 2 with mWidth 18px gives a 36px
        // margin.
        int leftMargin = Math.round(mWidth * mViewPager.getCurrentItem());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = leftMargin;
        mCurrentPage.setLayoutParams(params);

        for (int i = 0; i < items; i++) {
            View line = new View(getContext());
            line.setBackgroundResource(mPageDrawable);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
            // No gap before the first dot, so dot i begins at about i times mWidth, lining up with
            // the highlight's margin.
            dotParams.setMargins(i == 0 ? 0 : marginPx,0,0,0);
            line.setLayoutParams(dotParams);
            mLinear.addView(line);
        }

        // Added after the row so it draws over the dot it covers.
        addView(mCurrentPage);
    }

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            final int count = mViewPager.getAdapter().getCount();
            // Rebuilds only when the page count no longer matches the number of dots.
            if (count != mLinear.getChildCount()) initViews();
        }
    };

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // Moves the observer from the old adapter to the new one before rebuilding for the new
        // count.
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(mObserver);
        }
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(mObserver);
        }

        initViews();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCurrentPage != null) {
            // Slides the highlight in step with the swipe; position 0, offset 0.25 and mWidth 18
            // give 4.5, which rounds to 5px.
            int leftMargin = Math.round((mWidth * position) + (mWidth * positionOffset));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCurrentPage.getLayoutParams();
            params.leftMargin = leftMargin;
            mCurrentPage.setLayoutParams(params);
        }
    }

    /**
     * Selection needs no work because onPageScrolled already places the highlight.
     */
    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
