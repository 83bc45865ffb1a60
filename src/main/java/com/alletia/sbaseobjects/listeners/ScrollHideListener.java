/*
 * Scroll listener that adds up vertical scroll distance in currDiff and calls showUI or hideUI
 * once the total passes a threshold. vis records whether the UI counts as visible. onScrolled
 * counts downward scrolls only while visible and upward scrolls only while hidden. setHidden and
 * setShown let callers keep vis in step when they change the UI themselves.
 */
package com.alletia.sbaseobjects.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollHideListener
        extends RecyclerView.OnScrollListener {

    private final int showThreshold ;
    private final int hideThreshold ;
    private final StartScrollListener mListener;
    private int vis   = View.VISIBLE;
    private int currDiff = 0;


    public interface StartScrollListener {
        void showUI();
        void hideUI();
    }


    public ScrollHideListener(StartScrollListener listener) {
        this.mListener = listener;
        this.showThreshold = 40;
        this.hideThreshold = 100;
    }

    public ScrollHideListener(int show, int hide, StartScrollListener listener) {
        this.mListener = listener;
        this.showThreshold = show;
        this.hideThreshold = hide;
        
    }

    /**
     * Changes only vis, leaving currDiff as it is and without calling the listener.
     */
    public void setHidden() {
        vis = View.GONE;
    }

    public void setShown() {
        vis = View.VISIBLE;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy < 0 && vis == View.GONE) {
            // A positive leftover from the downward run is dropped. For example, currDiff 120 with
            // dy -20 gives -20, and a further -25 gives -45, which passes the default threshold of
            // 40.
            if (currDiff > 0) {
                currDiff = 0;
            }
            currDiff += dy;
            if (Math.abs(currDiff) > showThreshold) {
                mListener.showUI();
                vis = View.VISIBLE;
            }
        } else if (dy > 0 && vis == View.VISIBLE) {
            currDiff += dy;
            if (currDiff > hideThreshold ) {
                vis = View.GONE;
                mListener.hideUI();
            }
        }

    }

}
