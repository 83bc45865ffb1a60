/*
 * Swaps the add and remove animations of DefaultItemAnimator for ones a subclass builds, leaving
 * moves and changes to the superclass. animateAdd and animateRemove end any earlier animation of
 * the holder, let the subclass set its start state and queue it. runPendingAnimations starts
 * removals at once and starts additions as one batch, delayed while removals, moves or changes
 * run. Started holders leave their lists only through the inner listeners, and isRunning covers
 * every stage.
 */
package com.alletia.sbaseobjects.recycleranimators;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * ItemAnimator amb les animacions d'afegir i d'esborrar definides per la subclasse
 * (ViewPropertyAnimatorCompat). Els moviments i els canvis són els de {@link DefaultItemAnimator}.
 * <p>
 * La subclasse prepara la vista a preAnimate*Impl, l'anima a animate*Impl i passa a l'animació
 * un {@link DefaultAddVpaListener} / {@link DefaultRemoveVpaListener}, que avisen el RecyclerView.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    protected Interpolator mInterpolator;

    /**
     * Queued removals, already in the start state set by preAnimateRemoveImpl.
     */
    private final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    /**
     * Delayed batches of additions; a batch leaves when its runnable runs or once endAnimation or
     * endAnimations empties it.
     */
    private final ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<>();
    /**
     * Started holders; only the listener classes below remove them, so until then isRunning stays
     * true.
     */
    private final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();

    protected abstract void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    protected abstract void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    /**
     * Retard de l'animació d'esborrar: els elements s'esborren un darrere l'altre segons la seva posició
     */
    protected long getRemoveDelay(RecyclerView.ViewHolder holder) {
        // Old position 3 with a 120 ms remove duration gives 3 × 120 / 4 = 90 ms; Math.abs turns
        // position -1 into 30 ms rather than -30.
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    /**
     * Retard de l'animació d'afegir: els elements apareixen un darrere l'altre segons la seva posició
     */
    protected long getAddDelay(RecyclerView.ViewHolder holder) {
        // Layout position 2 with a 120 ms add duration gives 60 ms; the result is not made
        // positive.
        return holder.getLayoutPosition() * getAddDuration() / 4;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Finishing any queued or running animation first keeps a holder out of two lists at once.
        endAnimation(holder);
        preAnimateRemoveImpl(holder);
        mPendingRemovals.add(holder);
        // True asks RecyclerView to call runPendingAnimations.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAddImpl(holder);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !mPendingRemovals.isEmpty();
        // Read before the superclass starts its queued moves and changes, so either those or ones
        // still running delay the additions.
        boolean othersPending = super.isRunning();

        // Moviments i canvis
        super.runPendingAnimations();

        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            mRemoveAnimations.add(holder);
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();

        if (!mPendingAdditions.isEmpty()) {
            // A copy, so mPendingAdditions can refill from later animateAdd calls while this batch
            // waits.
            final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(mPendingAdditions);
            mAdditionsList.add(additions);
            mPendingAdditions.clear();
            Runnable adder = () -> {
                for (RecyclerView.ViewHolder holder : additions) {
                    mAddAnimations.add(holder);
                    animateAddImpl(holder);
                }
                // From here the holders are tracked only in mAddAnimations.
                additions.clear();
                mAdditionsList.remove(additions);
            };
            // Els nous elements apareixen quan els altres ja s'han esborrat o mogut
            long delay = Math.max(removalsPending ? getRemoveDuration() : 0,
                    othersPending ? Math.max(getMoveDuration(), getChangeDuration()) : 0);
            // With remove at 120 ms and move and change at 250 ms, pending removals plus a pending
            // move give max(120, 250) = 250 ms; with neither, the additions start at once.
            if (delay > 0) {
                ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // Cancelling lets a running animation end through its listener, which reports it finished.
        ViewCompat.animate(view).cancel();
        // A queued holder never started, so it is reset and reported finished here.
        if (mPendingRemovals.remove(item)) {
            clear(view);
            dispatchRemoveFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            clear(view);
            dispatchAddFinished(item);
        }
        // Backward, so dropping an emptied batch at i doesn't shift the batches still to visit.
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = mAdditionsList.get(i);
            if (additions.remove(item)) {
                clear(view);
                dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    mAdditionsList.remove(i);
                }
            }
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingRemovals.remove(i);
            clear(item.itemView);
            dispatchRemoveFinished(item);
        }
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingAdditions.remove(i);
            clear(item.itemView);
            dispatchAddFinished(item);
        }
        // Each batch's posted runnable still runs later, but finds its list empty.
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = mAdditionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder item = additions.remove(j);
                clear(item.itemView);
                dispatchAddFinished(item);
            }
            mAdditionsList.remove(i);
        }
        // En cancel·lar, els listeners les treuen de les llistes
        for (int i = mRemoveAnimations.size() - 1; i >= 0; i--) {
            ViewCompat.animate(mRemoveAnimations.get(i).itemView).cancel();
        }
        for (int i = mAddAnimations.size() - 1; i >= 0; i--) {
            ViewCompat.animate(mAddAnimations.get(i).itemView).cancel();
        }

        super.endAnimations();
        // Reports completion only if no stage, the superclass included, still holds a holder.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning()
                || !mPendingRemovals.isEmpty()
                || !mPendingAdditions.isEmpty()
                || !mAdditionsList.isEmpty()
                || !mRemoveAnimations.isEmpty()
                || !mAddAnimations.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Torna la vista al seu estat normal
     */
    private static void clear(View view) {
        // Resets alpha, scale, translation and rotation so a recycled view keeps no animation
        // leftovers.
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }

    /**
     * Attach to remove animations: on end it resets the view, reports the holder finished, drops
     * it from mRemoveAnimations and checks whether everything is done.
     */
    protected class DefaultRemoveVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(mViewHolder);
        }

        @Override
        public void onAnimationCancel(View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            clear(view);
            // The view's animator keeps its listener, so clearing it stops a later animation of
            // the reused view from calling this one.
            ViewCompat.animate(view).setListener(null);
            dispatchRemoveFinished(mViewHolder);
            mRemoveAnimations.remove(mViewHolder);
            dispatchFinishedWhenDone();
        }
    }

    /**
     * Like the remove listener, but its end leaves the view at the add animation's final values.
     */
    protected class DefaultAddVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(mViewHolder);
        }

        @Override
        public void onAnimationCancel(View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            dispatchAddFinished(mViewHolder);
            mAddAnimations.remove(mViewHolder);
            dispatchFinishedWhenDone();
        }
    }
}
