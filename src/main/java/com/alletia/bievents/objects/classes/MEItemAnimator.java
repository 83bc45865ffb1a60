/*
 * RecyclerView item animator that fades rows and squashes them vertically. Added rows start
 * transparent at reduced height and grow to full size and opacity; removed rows do the reverse.
 * The pre-animate hooks set the start values that the animate hooks then run from, using the
 * duration, interpolator, delay and listeners supplied by the base class.
 */
package com.alletia.bievents.objects.classes;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.sbaseobjects.recycleranimators.BaseItemAnimator;

public class MEItemAnimator extends BaseItemAnimator {

    /**
     * Shared end point: added rows start at 0.66 of their height, and removed rows shrink to that
     * height while fading out.
     */
    private static final float Y_SCALE = 0.66f;
    
    /**
     * Defaults to 200 ms for additions and 350 ms for removals, so rows leave more slowly than
     * they arrive.
     */
    public MEItemAnimator() {
        setAddDuration(200);
        setRemoveDuration(350);
    }

    public MEItemAnimator(int addDuration, int removeDuration)
    {
        setAddDuration(addDuration);
        setRemoveDuration(removeDuration);
    }

    /**
     * Sets only the interpolator, so add and remove durations keep the base class values.
     */
    public MEItemAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    protected void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder) {
        // Resets alpha and scale so that a recycled view that was partly faded or squashed still
        // starts its removal from full size.
        holder.itemView.setAlpha(1);

        //Start at full vertical scale
        holder.itemView.setScaleY(1);
    }

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
        animator.alpha(0).scaleY(Y_SCALE)
                .setDuration(getRemoveDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    protected void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0);

        //Start vertically shrunk
        holder.itemView.setScaleY(Y_SCALE);
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
        animator.alpha(1).scaleY(1)
                .setDuration(getAddDuration())
                .setInterpolator(mInterpolator)
                .setListener(new DefaultAddVpaListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }

}
