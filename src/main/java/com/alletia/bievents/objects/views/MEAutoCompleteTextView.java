/*
 * Auto-complete field that adds nothing of its own: each constructor passes straight to
 * SAutoCompleteTextView, which sets up the clear button, the text watchers and the custom font.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.util.AttributeSet;

public class MEAutoCompleteTextView extends SAutoCompleteTextView {

    public MEAutoCompleteTextView(Context context) {
        super(context);
    }

    public MEAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
