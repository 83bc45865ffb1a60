/*
 * Draws a round, optionally image-bearing button whose tap closes or opens the enclosing SMenu.
 * The constructor reads the colour, image and touch animation from XML attributes, then builds the
 * circle background and the single image child. Touches are ignored while the view is hidden or
 * fully transparent; otherwise ACTION_DOWN plays the animation and ACTION_UP runs performClick.
 * performClick walks up the parent chain and toggles the menu if it finds one. SMenu calls setMenu
 * on the button; after that, setEnabled tells the menu to re-sort its visible and hidden buttons.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alletia.sbaseobjects.R;

/**
 * <h1>SMenuButton</h1>
 * <p>
 * Custom views that inflates to a button with effects
 * intended to be used with SMenu
 */

public class SMenuButton extends FrameLayout {

    /**
     * Elevation in pixels, applied only on API 21 and above, where setElevation exists.
     */
    private static final float DEFAULT_ELEVATION = 18f;

    private AppCompatImageView mImage;
    private Animation mAnimation;
    private SMenu mMenu;

    public SMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = 0;
        // -1 marks an attribute that was not set, so no image or animation is loaded.
        int imageResource = -1;
        int animationResource = -1;

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SMenuButton, 0, 0);
        TypedValue typedValue = new TypedValue();
        try {
            typedArray.getValue(R.styleable.SMenuButton_backgroundColor, typedValue);
            // The colour may be a reference to a colour resource or a literal value, and each form
            // needs a different read.
            if (typedValue.type == TypedValue.TYPE_REFERENCE) {
                color = ContextCompat.getColor(context,
                        typedArray.getResourceId(R.styleable.SMenuButton_backgroundColor, android.R.color.transparent));
            } else {
                color = typedArray.getColor(R.styleable.SMenuButton_backgroundColor, Color.TRANSPARENT);
            }
            imageResource = typedArray.getResourceId(R.styleable.SMenuButton_buttonImage, -1);
            animationResource = typedArray.getResourceId(R.styleable.SMenuButton_touchAnimation, -1);
        } finally {
            typedArray.recycle();
        }

        // A transparent colour, including an unset attribute, leaves the default background and
        // draws no circle.
        if (color != Color.TRANSPARENT) {
            final int padding = dpToPx(12);
            ShapeDrawable circleDrawable = new ShapeDrawable(new OvalShape());
            circleDrawable.getPaint().setColor(color);
            circleDrawable.setPadding(padding, padding, padding, padding);
            setBackground(circleDrawable);
        }

        if (animationResource >= 0) {
            mAnimation = AnimationUtils.loadAnimation(context, animationResource);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(DEFAULT_ELEVATION);
        }

        // Buidem les vistes i afegim la imatge si n'hi ha
        removeAllViews();
        if (imageResource >= 0) {
            setImageResource(imageResource);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Uses the same 12 dp padded oval as the constructor; transparent falls back to a plain
        // transparent background.
        if (color != Color.TRANSPARENT) {
            final int padding = dpToPx(12);
            ShapeDrawable circleDrawable = new ShapeDrawable(new OvalShape());
            circleDrawable.getPaint().setColor(color);
            circleDrawable.setPadding(padding, padding, padding, padding);
            setBackground(circleDrawable);
        } else {
            super.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public SMenu getMenu() {
        return mMenu;
    }

    public void setMenu(SMenu menu) {
        this.mMenu = menu;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The menu re-sorts its buttons into visible and hidden lists from their enabled state.
        if (mMenu != null) {
            mMenu.visibilityChanged();
        }
    }

    private int dpToPx(int dp) {
        // The scale is the screen's horizontal dpi divided by 160, so 12 dp at an xdpi of 320
        // gives 24 px.
        float density = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round((float) dp * density);
    }

    @Override
    public boolean performClick() {
        // SMenu hides its items by setting alpha to 0, not by changing visibility, so an invisible
        // item must not react.
        if (getVisibility() != View.VISIBLE || getAlpha() <= 0) {
            return false;
        }

        ViewParent parent = getParent();
        // Toggles the menu only when the parent chain is ConstraintLayout, then RelativeLayout,
        // then SMenu.
        if (parent != null && parent instanceof ConstraintLayout) {
            parent = parent.getParent();
            if (parent != null && parent instanceof RelativeLayout) {
                parent = parent.getParent();
                if (parent != null && parent instanceof SMenu) {
                    ((SMenu) parent).toggle();
                }
            }
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch fall through to whatever lies under a hidden button.
        if (getVisibility() != View.VISIBLE || getAlpha() <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimation != null && mImage != null) {
                    mImage.startAnimation(mAnimation);
                }
                // Consuming ACTION_DOWN is required to receive the matching ACTION_UP.
                return true;

            case MotionEvent.ACTION_UP:
                performClick();
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both axes get whichever encoded spec value is larger, so the button is measured with
        // equal width and height.
        if (widthMeasureSpec <= heightMeasureSpec) {
            widthMeasureSpec = heightMeasureSpec;
        } else {
            heightMeasureSpec = widthMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImageResource(int resource) {
        // Creates the image view lazily on first use and reuses it on later calls.
        if (mImage == null) {
            mImage = new AppCompatImageView(getContext());
            mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(mImage);
        }
        mImage.setImageResource(resource);
    }

    public AppCompatImageView getIcon() {
        return mImage;
    }
}
