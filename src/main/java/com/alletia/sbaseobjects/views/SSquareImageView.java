/*
 * Image view that reports a square size, using the width it would measure for both sides.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SSquareImageView extends AppCompatImageView {

    public SSquareImageView(Context context) {
        super(context);
    }

    public SSquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SSquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure must run first so that getMeasuredWidth holds a value; with a width of
        // 300 the view ends up 300 by 300, whatever the height spec asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

}
