package com.alletia.sbaseobjects.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.alletia.sbaseobjects.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>SMenu</h1>
 * <p>
 * Custom views that inflates to a menu with animated item
 * to open and close the menu.
 */

public class SMenu extends RelativeLayout {

    private static final int ANIMATION_DURATION = 500;

    private ConstraintLayout mButtonsContainer;
    private View mBackground;
    private View mMainButton;
    private RelativeLayout mRoot;
    private ValueAnimator mBackgroundAnimator;
    private float mMenuBias = 0.95f;
    private boolean mInitDone = false;
    private final List<View> mButtons = new ArrayList<>();
    private final List<View> mHiddenButtons = new ArrayList<>();
    private List<ValueAnimator> mAlphaAnimators = new ArrayList<>();
    private MenuStateListener mListener;

    public interface MenuStateListener {
        void onMenuOpen();

        void onMenuClose();
    }

    public SMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.smenu_layout, this, true);
        mButtonsContainer = mRoot.findViewById(R.id.buttonsContainer);
        mBackground = mRoot.findViewById(R.id.background);
        // Setting a click listener makes the view clickable, so hideMenu() has to run after it to
        // turn that off. While the menu is closed, taps then reach the views underneath.
        mBackground.setOnClickListener(v -> hideMenu());
        mBackground.setAlpha(0f);
        hideMenu();
    }

    public void setMenuStateListener(MenuStateListener listener) {
        mListener = listener;
    }

    /**
     * @return If the menu is shown or not.
     */
    public boolean isOpen() {
        // This is true from the start of opening until the close fade has fully ended.
        return mBackground.getAlpha() > 0;
    }

    public void toggle() {
        // The alpha stays above 0 for the whole fade-out, so toggling while closing calls
        // hideMenu() again instead of reopening.
        if (mBackground.getAlpha() > 0) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    private void showMenu() {
        if (mListener != null) {
            mListener.onMenuOpen();
        }
        doShowMenu();
    }

    private void doShowMenu() {
        // La transició anima el canvi de posició de les vistes per posar-les damunt del botó.
        TransitionManager.beginDelayedTransition(mButtonsContainer);
        mBackground.setClickable(true);
        animateBackground(0.6f);

        // Pending fade-outs are cancelled first. A running one would otherwise keep pulling the
        // alpha set below back towards 0.
        stopAnimations();

        // Son els botons que ficarem al menú. Hem de calcular el biès de cada botó
        // segons la seva distància al mig (si hi ha X botons hi ha X+1 posicions).
        double middle = (mButtons.size() + 1d) / 2;
        ConstraintSet set = new ConstraintSet();
        set.clone(mButtonsContainer);

        int size = mButtons.size();
        for (int i = 0; i < size; i++) {
            // Calculem el biès a partir de la posició sobre el mig
            double viewPosition = i + 1;
            // Bias grows with distance from the middle slot, so outer entries sit lower than
            // central ones. With 3 entries the middle is 2, and entries 1, 2 and 3 get 0.05, 0 and
            // 0.05 added to mMenuBias.
            float bias = (float) Math.abs((middle - viewPosition) / middle) * 0.1f;
            View view = mButtons.get(i);
            set.setAlpha(view.getId(), 1f);
            view.setAlpha(1f);

            // Cada botó té una constraint diferent, que depen de quins botons té al costat
            // i quin és el seu bias vertical.
            View leftView = i <= 0 ? null : mButtons.get(i - 1);
            // Linking each entry to its neighbours in both directions chains them across the
            // container width.
            View rightView = i >= size - 1 ? null : mButtons.get(i + 1);
            setConstraintsOpen(set, view, leftView, rightView, bias);
        }

        set.applyTo(mButtonsContainer);
    }

    /**
     * onMenuClose fires on every call, including when the menu is already closed.
     */
    private void hideMenu() {
        if (mListener != null) {
            mListener.onMenuClose();
        }
        // The transition starts before the set is applied, so the move back to the main button is
        // animated.
        TransitionManager.beginDelayedTransition(mButtonsContainer);
        mBackground.setClickable(false);
        animateBackground(0f);

        stopAnimations();

        // Tots els botons tornen a la posició inferior i s'esvaeixen.
        ConstraintSet set = new ConstraintSet();
        set.clone(mButtonsContainer);

        int size = mButtons.size();
        for (int i = 0; i < size; i++) {
            View view = mButtons.get(i);
            setConstraintsBottom(set, view);
            animateAlpha(view);
        }

        set.applyTo(mButtonsContainer);
    }

    private void stopAnimations() {
        for (ValueAnimator animator : mAlphaAnimators) {
            animator.cancel();
        }
        mAlphaAnimators.clear();
    }

    private void animateAlpha(View view) {
        // The fade starts from the current alpha, so it continues from wherever an interrupted
        // opening left it. The animator is kept so that a reopen can cancel it.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), 0.6f, 0.4f, 0.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> view.setAlpha((float) animation.getAnimatedValue()));
        mAlphaAnimators.add(animator);
        animator.start();
    }

    private void animateBackground(float alpha) {
        if (mBackgroundAnimator != null) {
            mBackgroundAnimator.cancel();
            mBackgroundAnimator = null;
        }
        float currentAlpha = mBackground.getAlpha();
        // If the background is already at the target, no animator is kept.
        if (alpha == currentAlpha) {
            return;
        }
        mBackgroundAnimator = ValueAnimator.ofFloat(currentAlpha, alpha);
        mBackgroundAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mBackgroundAnimator.setDuration(ANIMATION_DURATION);
        mBackgroundAnimator.addUpdateListener(animation -> mBackground.setAlpha((float) animation.getAnimatedValue()));
        mBackgroundAnimator.start();
    }

    public void visibilityChanged() {
        if (!mInitDone) {
            return;
        }
        postDelayed(() -> {
            // Entries are re-sorted by isEnabled(). Entries that were already visible come first,
            // so a re-enabled entry moves to the end. The new order only takes effect on the next
            // show or hide.
            List<View> allButtons = new ArrayList<>();
            allButtons.addAll(mButtons);
            allButtons.addAll(mHiddenButtons);
            mButtons.clear();
            mHiddenButtons.clear();
            for (View view : allButtons) {
                if (view.isEnabled()) {
                    mButtons.add(view);
                } else {
                    mHiddenButtons.add(view);
                }
            }
        }, 100);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // mMainButton is set once the children have been moved, so later passes lay out normally.
        if (mMainButton != null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // En el moment del layout agafam totes les vistes que hi ha al RelativeLayout.
        // Perquè sempre hi ha mínim 2 perdudes per defecte el fons i el botó redó.
        // Si en tenim més és que ja s'han afegit les vistes.
        int childCount = getChildCount();
        // If only the inflated content is present, nothing is moved and mMainButton stays null, so
        // the next layout pass tries again.
        if (childCount > 1) {
            // Child 1 is the first view declared inside SMenu, after the inflated content, and it
            // becomes the main button. Children from index 2 onwards become menu entries.
            mMainButton = getChildAt(1);

            mButtons.clear();
            mHiddenButtons.clear();

            // Afegim els botons als visibles o a la llista de desactivats segons el seu enable.
            if (childCount > 2) {
                for (int i = 2; i < childCount; i++) {
                    View child = getChildAt(i);
                    if (child == mRoot) {
                        continue;
                    }
                    if (child.isEnabled()) {
                        mButtons.add(child);
                    } else {
                        mHiddenButtons.add(child);
                    }
                }
            }

            // The main button is added back to the container after all entries, so it is drawn
            // over the entries collapsed beneath it.
            removeView(mMainButton);
            // Col·locam les vistes sobre el ConstraintLayout, invisibles i a la posició del botó redó.
            for (int i = 0; i < mButtons.size(); i++) {
                View view = mButtons.get(i);
                removeView(view);
                // ConstraintSet addresses views by id, so every entry and the main button need a
                // distinct id.
                mButtonsContainer.addView(view);
                view.setAlpha(0f);
                setConstraintsBottom(view);

                if (view instanceof SMenuButton) {
                    ((SMenuButton) view).setMenu(this);
                }
            }

            // Fem el mateix amb els no visibles.
            for (int i = 0; i < mHiddenButtons.size(); i++) {
                View view = mHiddenButtons.get(i);
                removeView(view);
                mButtonsContainer.addView(view);
                view.setAlpha(0f);
                setConstraintsBottom(view);

                if (view instanceof SMenuButton) {
                    ((SMenuButton) view).setMenu(this);
                }
            }

            // Afegim el botó redó al container.
            mButtonsContainer.addView(mMainButton);
            setConstraintsBottom(mMainButton);

            // This is opaque black. The dimming comes from animating the view's alpha to 0.6 when
            // the menu opens.
            mBackground.setBackgroundColor(0xFF000000);
            // Until this is set, visibilityChanged() ignores calls because the lists are not built
            // yet.
            mInitDone = true;
        }
    }

    private void setConstraintsBottom(View view) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mButtonsContainer);
        setConstraintsBottom(set, view);
        set.applyTo(mButtonsContainer);
    }

    private void setConstraintsBottom(ConstraintSet set, View view) {
        set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.setHorizontalBias(view.getId(), 0.5f);
        set.setVerticalBias(view.getId(), mMenuBias);
    }

    private void setConstraintsOpen(ConstraintSet set, View view, View leftView, View rightView, float bias) {
        if (leftView == null) {
            set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        } else {
            set.connect(view.getId(), ConstraintSet.START, leftView.getId(), ConstraintSet.END);
        }
        if (rightView == null) {
            set.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            set.connect(view.getId(), ConstraintSet.END, rightView.getId(), ConstraintSet.START);
        }
        set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        // The bottom is tied to the main button's top, so the vertical bias spreads entries over
        // the space above it.
        set.connect(view.getId(), ConstraintSet.BOTTOM, mMainButton.getId(), ConstraintSet.TOP);
        set.setHorizontalBias(view.getId(), 0.5f);
        set.setVerticalBias(view.getId(), mMenuBias + bias);
        set.applyTo(mButtonsContainer);
    }

}
