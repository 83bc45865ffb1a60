/*
 * Extends NestedScrollView in three ways. A drag that moves farther sideways than vertically is
 * left to child views. A single listener can observe changes to the scroll offset. Nested flings
 * can be forced to scroll this view. Touch-down resets the drag totals that later move events add
 * to, so the interception decision covers the whole gesture. Forcing is on by default.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class SNestedScrollView extends NestedScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    private int slop;
    private float xDistance;
    private float yDistance;
    private float lastX;
    private float lastY;
    /**
     * When true, which is the default, onNestedFling passes consumed to the base class as false.
     */
    private boolean forced = true;

    private float mInitialMotionX;
    private float mInitialMotionY;

    public SNestedScrollView(Context context) {
        super(context);
        init(context);
    }

    public SNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        slop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction())
        {
            // Start of a gesture: clear the running totals and remember the finger position, so
            // move deltas are measured from here.
            case MotionEvent.ACTION_DOWN:
                {
                xDistance = yDistance = 0f;
                lastX = event.getX();
                lastY = event.getY();
                computeScroll();
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                final float curX = event.getX();
                final float curY = event.getY();
                // Totals are sums of absolute steps, so back-and-forth motion still adds up; moves
                // of 3 then -3 along x give xDistance 6.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // Example: after a move of (10, 4) pixels, xDistance is 10 and yDistance 4, so
                // false is returned and the child keeps the horizontal drag; on a tie the base
                // class decides.
                if(xDistance > yDistance)
                {// HORIZONTAL
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView view, int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first, then the listener, if one is set, gets this view and the same
        // new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // With consumed forced to false, the base class treats the fling as unconsumed and flings
        // this view even when the child already consumed it.
        if (forced) {
            return super.onNestedFling(target, velocityX, velocityY, false);
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public void setForceNestedConsume(boolean forced) {
        this.forced = forced;
    }
}
