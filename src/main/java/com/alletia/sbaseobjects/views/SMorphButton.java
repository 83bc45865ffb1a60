/*
 * Shows a button that shrinks to a square and crossfades into a spinning progress bar when tapped.
 * It then runs the click listener once the shrink animation finishes. A tap passes through
 * customClickListener, which checks the optional preconditions and calls shortenButton. cancel
 * runs expandButton, which grows the button back to its recorded width and restores the text.
 * mIsInProgress, mOriginalWidth and the single mAnimator are shared by both animations. Starting
 * either animation cancels the one already running.
 */
package com.alletia.sbaseobjects.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alletia.sbaseobjects.R;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

/**
 * <h1>MorphButton</h1>
 * <p>
 * Custom views that inflates to a button that will change his
 * content to a progress bar on click. Animated so the effect is basic(ish).
 */

public class SMorphButton extends RelativeLayout {

    private SProgressBar mProgressBar;
    private SButton mButton;
    /**
     * When set, a false result blocks the tap from starting the shrink.
     */
    private CondicionsPrevies mCondicions;
    private Runnable mOnCancelListener;

    public interface CondicionsPrevies {
        boolean condicionsComplertes();
    }

    private long mAnimationDuration;
    /**
     * Zero until the first shrink records the full width; expandButton animates back to it.
     */
    private int mOriginalWidth;
    /**
     * Holds the only running resize animation, so stopAnimation can cancel it before another
     * starts.
     */
    private ValueAnimator mAnimator;
    /**
     * Set at the start of shrinking and cleared at the start of expanding; it decides whether a
     * tap starts or cancels.
     */
    private boolean mIsInProgress = false;
    /**
     * Stored instead of attached to the view; it runs only after the shrink animation ends
     * uncancelled.
     */
    private OnClickListener mOnClickListener;
    /**
     * Restored on expand after shortenButton has cleared the visible text.
     */
    private String mText;
    private boolean mCancellable = false;

    public static final String TAG = "SMorphButton";

    public SMorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        int background;
        int colorText;
        int colorProgress;
        int textSize;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SMorphButton, 0, 0);
        TypedValue typedValue = new TypedValue();

        try {
            typedArray.getValue(R.styleable.SMorphButton_morphTextColor, typedValue);
            // Each attribute is read as a resource reference or as a literal, because each form
            // needs a different read.
            if (typedValue.type == TypedValue.TYPE_REFERENCE) {
                colorText = ContextCompat.getColor(context,
                        typedArray.getResourceId(R.styleable.SMorphButton_morphTextColor, android.R.color.white));
            } else {
                colorText = typedArray.getColor(R.styleable.SMorphButton_morphTextColor,
                        ContextCompat.getColor(context, android.R.color.white));
            }
            background = typedArray.getResourceId(R.styleable.SMorphButton_morphBackground, -1);

            typedArray.getValue(R.styleable.SMorphButton_morphProgressColor, typedValue);
            if (typedValue.type == TypedValue.TYPE_REFERENCE) {
                colorProgress = ContextCompat.getColor(context,
                        typedArray.getResourceId(R.styleable.SMorphButton_morphProgressColor, R.color.colorAccent));
            } else {
                colorProgress = typedArray.getColor(R.styleable.SMorphButton_morphProgressColor,
                        ContextCompat.getColor(context, R.color.colorAccent));
            }
            typedArray.getValue(R.styleable.SMorphButton_animationDuration, typedValue);
            if (typedValue.type == TypedValue.TYPE_REFERENCE) {
                mAnimationDuration = context.getResources().getInteger(
                        typedArray.getResourceId(R.styleable.SMorphButton_animationDuration, R.integer.morphbutton_animation_duration));
            } else {
                mAnimationDuration = typedArray.getInteger(R.styleable.SMorphButton_animationDuration,
                        context.getResources().getInteger(R.integer.morphbutton_animation_duration));
            }

            typedArray.getValue(R.styleable.SMorphButton_morphText, typedValue);
            if (typedValue.type == TypedValue.TYPE_REFERENCE) {
                int stringId = typedArray.getResourceId(R.styleable.SMorphButton_morphText, -1);
                // A text reference that resolves to no id, or a missing literal, both become an
                // empty string.
                mText = stringId != -1 ? context.getString(stringId) : "";
            } else {
                mText = typedArray.getString(R.styleable.SMorphButton_morphText);
                if (TextUtils.isEmpty(mText)) {
                    mText = "";
                }
            }
            textSize = typedArray.getDimensionPixelSize(R.styleable.SMorphButton_morphTextSize,
                    context.getResources().getDimensionPixelSize(R.dimen.morphbutton_textsize));
        } finally {
            typedArray.recycle();
        }

        RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.smorphbutton_layout, this, true);
        mButton = (SButton) rootLayout.findViewById(R.id.button);
        mButton.setText(mText);
        mButton.setTextColor(colorText);
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A no-op default keeps the tap path working before any listener is set.
        mOnClickListener = v -> {};
        if (background != -1) {
            mButton.setBackgroundResource(background);
        }
        mButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mButton.setOnClickListener(v -> customClickListener(v));

        mProgressBar = (SProgressBar) rootLayout.findViewById(R.id.progress);
        // Hidden until the shrink animation passes its midpoint.
        mProgressBar.setAlpha(0f);
        mProgressBar.setProgressColor(colorProgress);
   }

    /**
     * S'estableixen les condicions que s'han de complir per poder clicar al botó,
     * si no es complixen no es farà l'event click.
     * @param condicionsPrevies Condicions prèvies
     */
    public void setCondicionsPrevies(CondicionsPrevies condicionsPrevies) {
        mCondicions = condicionsPrevies;
    }

    public void removeCondicionsPrevies() {
        mCondicions = null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled state lives only on the inner button; isEnabled reads it back from there.
        mButton.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return mButton.isEnabled();
    }

    @Override
    public boolean performClick() {
        // Runs the same path as a real tap on the inner button, and always reports the click as
        // handled.
        super.performClick();
        customClickListener(mButton);
        return true;
    }

    private void customClickListener(View v) {
        // While in progress, a tap cancels only when cancellable; otherwise it is ignored.
        if (mIsInProgress) {
            if (mCancellable) {
                cancel();
                return;
            }
        } else {
            if (mCondicions != null) {
                if (!mCondicions.condicionsComplertes()) {
                    return;
                }
            }
            shortenButton(mOnClickListener);
        }
    }

    /**
     * Tan si es cancela la tasca amb un toc com sinó, se desactivarà el botó fins que
     * l'agent que engegà la tasca es cridat amb {@link SMorphButton#cancel()}
     * @param cancellable Es pot o no cancelar amb un toc
     */
    private void setCancellable(boolean cancellable) {
        mCancellable = cancellable;
    }

    /**
     * Igual que {@link SMorphButton#setCancellable(boolean)} afegint un nou event
     * @param cancellable Es pot o no cancelar amb un toc
     * @param cancelListener El listener a processar
     */
    public void setCancellable(boolean cancellable, Runnable cancelListener) {
        setCancellable(cancellable);
        setOnCancelListener(cancelListener);
    }

    private void setOnCancelListener(Runnable runnable) {
        mOnCancelListener = runnable;
    }

    /**
     * Cancel·la l'arranjament del botó si està fent algún efecte
     * @return Si s'ha pogut o no cancelar
     */
    public boolean cancel() {
        if (mIsInProgress) {
            // Only an in-progress button expands and fires the cancel listener; otherwise nothing
            // changes and false is returned.
            expandButton();
            if (mOnCancelListener != null) {
                mOnCancelListener.run();
            }
            return true;
        }
        return false;
    }

    private void expandButton() {
        stopAnimation();
        mIsInProgress = false;

        // Starts from the current width, so an expand that interrupts a shrink midway still ends
        // at mOriginalWidth.
        mAnimator = ValueAnimator.ofInt(mButton.getWidth(), mOriginalWidth);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            final LayoutParams layout = (LayoutParams) mButton.getLayoutParams();
            layout.width = (Integer) animation.getAnimatedValue();
            layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mButton.setLayoutParams(layout);

            // Linear fraction of elapsed play time, not the interpolated value.
            float timeAnimation = ((float) animation.getCurrentPlayTime()) / animation.getDuration();
            // The progress bar fades out over the first half: at a fraction of 0.25 alpha is 0.5,
            // and from 0.5 onward it is 0.
            float alpha = 1f - (2 * timeAnimation);
            alpha = alpha < 0 ? 0 : alpha;

            // If the button already shows text, the progress bar is hidden at once.
            if (!TextUtils.isEmpty(mButton.getText().toString().trim())) {
                alpha = 0f;
            }
            mProgressBar.setAlpha(alpha);
            // After the midpoint the text comes back, set only once because it is checked for
            // emptiness first.
            if (timeAnimation > 0.5f) {
                if (TextUtils.isEmpty(mButton.getText())) {
                    mButton.setText(mText);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Redueix la mida del botó i mostra una barra de progrés que pareix rodar.
     */
    public void shortenButton() {
        // Shrinks without running any click listener afterwards.
        shortenButton(null);
    }

    private void shortenButton(final OnClickListener onClickListener) {
        stopAnimation();
        mIsInProgress = true;
        // Records the width only the first time, so a shrink started from an already shrunk or
        // partly shrunk button keeps the full width.
        if (mOriginalWidth == 0) {
            mOriginalWidth = mButton.getWidth();
        }

        // Ending at the height makes the button a square.
        int endValue = mButton.getHeight();
        mAnimator = ValueAnimator.ofInt(mButton.getWidth(), endValue);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
                    LayoutParams layout = (LayoutParams) mButton.getLayoutParams();
                    layout.width = (Integer) animation.getAnimatedValue();
                    layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mButton.setLayoutParams(layout);

                    float alpha;
                    float timeAnimation = ((float) animation.getCurrentPlayTime()) / animation.getDuration();
                    if (timeAnimation <= 0.5f) {
                        alpha = 0f;
                    } else {
                        // The progress bar fades in over the second half: a fraction of 0.75 gives
                        // alpha 0.5.
                        alpha = (timeAnimation - 0.5f) / 0.5f;
                    }
                    mProgressBar.setAlpha(alpha);
                    if (timeAnimation >= 0.5f) {
                        // The text check makes the clearing and the resize happen once per shrink.
                        if (!TextUtils.isEmpty(mButton.getText())) {
                            mButton.setText("");
                            resizeProgressBar();
                        }
                    }
                }
        );
        mAnimator.addListener(new Animator.AnimatorListener() {
            // Android calls onAnimationEnd after a cancel too, so this flag keeps an interrupted
            // shrink from firing the click.
            private boolean mCancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onClickListener != null && !mCancelled) {
                    onClickListener.onClick(mButton);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = null;
    }

    private void resizeProgressBar() {
        int buttonHeight = mButton.getHeight();
        // Subtracts a 6 dp margin, converted by SFragmentActivity.dpToPx, from each side: a 120 px
        // button with an 18 px margin gets an 84 px square progress bar.
        int bias = SFragmentActivity.dpToPx(getContext(), 6);
        int size = buttonHeight - (bias * 2);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        progressParams.setMargins(0, bias, 0, bias);
        mProgressBar.setLayoutParams(progressParams);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    private void log(String s) {
        Log.d(TAG, s);
    }

    public void setText(String text) {
        // Also updates mText, so a later expand restores this text instead of the earlier one.
        mText = text;
        mButton.setText(text);
    }
}
