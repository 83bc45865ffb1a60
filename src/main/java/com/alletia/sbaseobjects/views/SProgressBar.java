/*
 * Progress bar that tints its indeterminate and progress drawables with one color, taken from the
 * progressColor XML attribute or else blue. Constructors that receive attributes read them once.
 * The single-argument constructor applies no color, so callers use setProgressColor instead.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.alletia.sbaseobjects.R;

public class SProgressBar extends ProgressBar {

    public SProgressBar(Context context) {
        super(context);
    }

    public SProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }

    public SProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
    }

    public SProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
    }

    /**
     * A non-null progress drawable must be a LayerDrawable with at least three layers, and only
     * layer 2 is tinted; another drawable type or fewer layers makes this throw.
     */
    public void setProgressColor(int progressColor) {
        if (getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        }
        if (getProgressDrawable() != null) {
            ((LayerDrawable) getProgressDrawable()).getDrawable(2).setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        // The default is applied first so a layout without progressColor still gets blue; the
        // attribute, if present, then overrides it.
        setProgressColor(getDefaultColor(context));
        if (attrs != null) {
            TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SProgressBar, 0, 0);
            for (int i = 0; i < styledAttrs.getIndexCount(); i++) {
                int attr = styledAttrs.getIndex(i);
                if (attr==R.styleable.SProgressBar_progressColor) {
                    setProgressColor(styledAttrs.getColor(R.styleable.SProgressBar_progressColor, getDefaultColor(context)));
                }
            }
            // The TypedArray is recycled once all indices are read and must not be used after
            // this.
            styledAttrs.recycle();
        }
    }

    private int getDefaultColor(Context context) {
        return Color.BLUE;
    }

}
