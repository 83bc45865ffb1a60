/*
 * Edit text that tints its background with the app's control colors after the parent constructor
 * has run. It uses the focused color while the field is pressed or focused and the normal color
 * otherwise. Each constructor calls config after super, so the tint is applied however the view is
 * created.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SEditText;

public class MEEditText extends SEditText {

    public MEEditText(Context context) {
        super(context);
        config();
    }

    public MEEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config();
    }

    public MEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        config();
    }

    private void config() {
        // setBackgroundTintList exists on View only from Lollipop, so older devices keep the
        // untinted background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A ColorStateList returns the color of the first state set that matches, so the empty
            // set at the end is the fallback; e.g. a focused field that is not pressed skips the
            // first row, matches the second and gets colorControlFocused.
            setBackgroundTintList(
                    new ColorStateList(
                            new int[][]{
                                    new int[]{android.R.attr.state_pressed},
                                    new int[]{android.R.attr.state_focused},
                                    new int[]{android.R.attr.state_focused, android.R.attr.state_pressed},
                                    new int[]{}
                            },
                            new int[]{
                                    ContextCompat.getColor(getContext(), R.color.colorControlFocused),
                                    ContextCompat.getColor(getContext(), R.color.colorControlFocused),
                                    ContextCompat.getColor(getContext(), R.color.colorControlFocused),
                                    ContextCompat.getColor(getContext(), R.color.colorControlNormal)
                            }));
        }
    }
}
