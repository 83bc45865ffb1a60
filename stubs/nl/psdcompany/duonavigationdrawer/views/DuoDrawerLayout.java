// Stand-in for DuoNavigationDrawer's DuoDrawerLayout (nl.psdcompany.duonavigationdrawer), which no package
// registry serves. Only what MenuActivity uses (through SDuoDrawerLayout), written from its caller: a layout
// of two children, a DuoMenuView and the content over it; opening slides the content aside and shrinks it
// to show the menu. Drag from the left edge, or openDrawer()/closeDrawer(); a touch on the shifted content
// closes it. Progress is told to an androidx DrawerLayout.DrawerListener.
package nl.psdcompany.duonavigationdrawer.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends FrameLayout {

    private static final float CONTENT_SHIFT = 0.65f; // of the layout's width, when open
    private static final float CONTENT_SHRINK = 0.3f;
    private static final float MENU_SHRINK = 0.3f;
    private static final int EDGE_DP = 20;
    private static final long SETTLE_MS = 250;

    private View mMenuView;
    private View mContentView;
    private DrawerLayout.DrawerListener mDrawerListener;
    private float mDragOffset = 0f;
    private boolean mOpened;
    private int mState = DrawerLayout.STATE_IDLE;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final float mEdgeSize;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;
    private boolean mMayDrag;
    private boolean mDragging;

    public DuoDrawerLayout(Context context) {
        this(context, null);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgeSize = EDGE_DP * getResources().getDisplayMetrics().density;
    }

    /** The menu is the DuoMenuView child; the content is the other child, kept over it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mMenuView == null && child instanceof DuoMenuView) {
                mMenuView = child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        if (mContentView != null) {
            mContentView.bringToFront();
        }
        applyOffset();
    }

    public View getMenuView() {
        return mMenuView;
    }

    public View getContentView() {
        return mContentView;
    }

    public void setDrawerListener(DrawerLayout.DrawerListener drawerListener) {
        mDrawerListener = drawerListener;
    }

    /** True when fully open. */
    public boolean isDrawerOpen() {
        return mDragOffset == 1f;
    }

    /** True when open at all, fully or in part. */
    public boolean isDrawerVisible() {
        return mDragOffset > 0f;
    }

    public void openDrawer() {
        settleTo(1f);
    }

    public void closeDrawer() {
        settleTo(0f);
    }

    /**
     * Puts the drawer at this offset (0 closed .. 1 open) at once and tells the listener: the slide, then
     * onDrawerOpened on reaching 1, onDrawerClosed on getting back to 0 after it.
     */
    protected void moveDrawerTo(float offset) {
        offset = Math.max(0f, Math.min(1f, offset));
        if (offset == mDragOffset) {
            return;
        }
        mDragOffset = offset;
        applyOffset();
        if (mDrawerListener != null) {
            mDrawerListener.onDrawerSlide(mMenuView, offset);
        }
        // read mDragOffset again: the listener may have moved the drawer itself
        if (mDragOffset == 1f && !mOpened) {
            mOpened = true;
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerOpened(mMenuView);
            }
        } else if (mDragOffset == 0f && mOpened) {
            mOpened = false;
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerClosed(mMenuView);
            }
        }
    }

    private void settleTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mDragOffset == target) {
            setState(DrawerLayout.STATE_IDLE);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mDragOffset, target);
        mAnimator.setDuration(SETTLE_MS);
        mAnimator.addUpdateListener(animation -> moveDrawerTo((Float) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                    setState(DrawerLayout.STATE_IDLE);
                }
            }
        });
        setState(DrawerLayout.STATE_SETTLING);
        mAnimator.start();
    }

    private void setState(int state) {
        if (state != mState) {
            mState = state;
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerStateChanged(state);
            }
        }
    }

    private void applyOffset() {
        if (mContentView != null) {
            float scale = 1f - CONTENT_SHRINK * mDragOffset;
            mContentView.setScaleX(scale);
            mContentView.setScaleY(scale);
            mContentView.setTranslationX(getWidth() * CONTENT_SHIFT * mDragOffset);
        }
        if (mMenuView != null) {
            float scale = 1f + MENU_SHRINK * (1f - mDragOffset);
            mMenuView.setScaleX(scale);
            mMenuView.setScaleY(scale);
            mMenuView.setAlpha(mDragOffset);
            mMenuView.setVisibility(mDragOffset > 0f ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyOffset();
    }

    private boolean isOnContent(float x) {
        if (mContentView == null) {
            return false;
        }
        float left = mContentView.getX() + mContentView.getPivotX() * (1f - mContentView.getScaleX());
        return x >= left;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mDragOffset;
                mDragging = false;
                mMayDrag = isDrawerVisible() ? isOnContent(mDownX) : mDownX <= mEdgeSize;
                // the shifted content takes no touches of its own: they drag or close the drawer
                return isDrawerVisible() && mMayDrag;
            case MotionEvent.ACTION_MOVE:
                return mMayDrag && startDragIfMoved(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mMayDrag;
            case MotionEvent.ACTION_MOVE:
                if (mMayDrag && (mDragging || startDragIfMoved(ev))) {
                    float range = getWidth() * CONTENT_SHIFT;
                    if (range > 0) {
                        moveDrawerTo(mDownOffset + (ev.getX() - mDownX) / range);
                    }
                }
                return mMayDrag;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settleTo(mDragOffset > 0.5f ? 1f : 0f);
                } else if (mMayDrag && isDrawerVisible()) {
                    closeDrawer(); // a tap on the shifted content
                }
                boolean handled = mMayDrag;
                mMayDrag = false;
                mDragging = false;
                return handled;
            default:
                return mMayDrag;
        }
    }

    private boolean startDragIfMoved(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mDownX = ev.getX();
            mDownOffset = mDragOffset;
            setState(DrawerLayout.STATE_DRAGGING);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }
}

