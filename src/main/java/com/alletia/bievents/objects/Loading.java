/*
 * Drives a three-dot loading indicator inside a view binding by fading each dot in and out in a
 * staggered cycle that repeats while the root view is visible. The constructor builds one reusable
 * AnimatorSet, then hides the root. show() resets the dots, makes the root visible and starts the
 * set; startAnimation() reposts itself on the root view to loop. hide() cancels both the running
 * set and any pending repost.
 */
package com.alletia.bievents.objects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.alletia.medevents.databinding.LoadingDotsBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

public class Loading {

    /**
     * Built once in prepareLoadingAnimation and restarted each cycle, so it must exist before any
     * show, hide or stop call.
     */
    private AnimatorSet animation;
    private final LoadingDotsBinding mBinding;
    private Runnable animateRunnable;

    public Loading(LoadingDotsBinding binding) {
        mBinding = binding;
        animateRunnable = () -> startAnimation();
        prepareLoadingAnimation();
        // hide() only acts on a visible root, so a root that starts non-visible keeps its layout
        // visibility here.
        hide();
    }

    public boolean hide() {
        return hide(false);
    }

    /**
     * Returns true only if the root was visible and got hidden; the fade call still runs when it
     * was already hidden.
     */
    public boolean hide(boolean animated) {
        if (animated) {
            SFragmentActivity.anima(mBinding.getRoot(), 250L);
        }

        if (mBinding.getRoot().getVisibility() == View.VISIBLE) {
            stopAnimation();
            mBinding.getRoot().setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    public void show(boolean animated) {
        if (mBinding.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }

        if (animated) {
            SFragmentActivity.anima(mBinding.getRoot());
        }

        // Cancelling can leave dots at partial alpha, so all three are forced to 0 before the
        // cycle restarts.
        stopAnimation();
        mBinding.loading1.setAlpha(0);
        mBinding.loading2.setAlpha(0);
        mBinding.loading3.setAlpha(0);
        mBinding.getRoot().setVisibility(View.VISIBLE);
        startAnimation();
    }

    private void startAnimation() {
        // Once the root is hidden, the loop ends here instead of reposting.
        if (mBinding != null && mBinding.getRoot().getVisibility() == View.VISIBLE) {
            animation.start();
            // Repeat the dot cycle for as long as the view stays visible
            mBinding.getRoot().removeCallbacks(animateRunnable);
            // Every dot finishes fading out at 2275 ms (see the timing below), so reposting at
            // 2350 ms leaves a 75 ms pause before the next cycle.
            mBinding.getRoot().postDelayed(animateRunnable, 2350);
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        animation.cancel();
        mBinding.getRoot().removeCallbacks(animateRunnable);
    }

    private void prepareLoadingAnimation() {
        animation = new AnimatorSet();
        ValueAnimator loading1FadeIn = ObjectAnimator.ofFloat(mBinding.loading1, "alpha", 0, 1);
        loading1FadeIn.setDuration(750);
        loading1FadeIn.setStartDelay(125);
        ValueAnimator loading1FadeOut = ObjectAnimator.ofFloat(mBinding.loading1, "alpha", 1, 0);
        loading1FadeOut.setDuration(750);
        loading1FadeOut.setStartDelay(650);

        ValueAnimator loading2FadeIn = ObjectAnimator.ofFloat(mBinding.loading2, "alpha", 0, 1);
        loading2FadeIn.setDuration(750);
        loading2FadeIn.setStartDelay(375);
        ValueAnimator loading2FadeOut = ObjectAnimator.ofFloat(mBinding.loading2, "alpha", 1, 0);
        loading2FadeOut.setDuration(750);
        loading2FadeOut.setStartDelay(400);

        ValueAnimator loading3FadeIn = ObjectAnimator.ofFloat(mBinding.loading3, "alpha", 0, 1);
        loading3FadeIn.setDuration(750);
        loading3FadeIn.setStartDelay(625);
        ValueAnimator loading3FadeOut = ObjectAnimator.ofFloat(mBinding.loading3, "alpha", 1, 0);
        loading3FadeOut.setDuration(750);
        loading3FadeOut.setStartDelay(150);

        // Each fade-out's delay counts from the end of its fade-in: dot 1 goes 125 to 875, then
        // 1525 to 2275; dot 2 goes 375 to 1125, then 1525 to 2275; dot 3 goes 625 to 1375, then
        // 1525 to 2275.
        animation.play(loading1FadeIn).before(loading1FadeOut);
        animation.play(loading2FadeIn).before(loading2FadeOut);
        animation.play(loading3FadeIn).before(loading3FadeOut);
    }

    public boolean isVisible() {
        return mBinding.getRoot().getVisibility() == View.VISIBLE;
    }
}
