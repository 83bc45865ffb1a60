/*
 * Button that only forwards each of the four View constructors to SButton and adds no behavior, so
 * creating it in code or inflating it from XML, with or without a default style, works as in the
 * parent.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.util.AttributeSet;

import com.alletia.sbaseobjects.views.SButton;

public class MEButton extends SButton {
    public MEButton(Context context) {
        super(context);
    }

    public MEButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MEButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
