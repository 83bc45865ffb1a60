/*
 * Image view that takes its width from the parent's measure spec and sets its height from the
 * drawable's aspect ratio, then reports the chosen size to an optional listener.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <p>
 * A simple image view that adjust layout height to fit the image.
 * </p>
 *
 */
public class AdjustableImageView extends AppCompatImageView {

    private OnMeasured mListener;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMeasuredListener(OnMeasured listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable bg = getDrawable();
        if (bg != null) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored; for width 1080 and a 400 by 300 drawable, height is
            // ceil(1080 × 300 / 400) = 810, with any fraction rounded up.
            int height = (int) Math.ceil((float) widthSize *
                    (float) bg.getIntrinsicHeight() / (float) bg.getIntrinsicWidth());
            setMeasuredDimension(widthSize, height);
            if (mListener != null) {
                // Called on every measure pass that has a drawable, so it may fire several times
                // with the same size.
                mListener.onMeasured(this, widthSize, height);
            }
        } else {
            // Without a drawable the normal image view measuring applies and the listener is not
            // called.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public interface OnMeasured {
        void onMeasured(AdjustableImageView view, int width, int height);
    }
}
