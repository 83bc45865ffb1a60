/*
 * Text input edit text that tints its background after the STextInputEditText constructor runs. It
 * uses colorControlFocused while the field is pressed or focused and colorControlNormal otherwise.
 * Every constructor calls config, so the tint is applied whether the view is created in code or
 * inflated.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.alletia.medevents.R;

public class METextInputEditText extends STextInputEditText{
    public METextInputEditText(Context context) {
        super(context);
        config();
    }

    public METextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        config();
    }

    public METextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config();
    }

    private void config() {

        // setBackgroundTintList exists only from Lollipop; on earlier versions the background is
        // left as the parent drew it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The first matching state set decides the color, and the empty set at the end is the
            // fallback; e.g. a pressed field matches the first row and gets colorControlFocused.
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
