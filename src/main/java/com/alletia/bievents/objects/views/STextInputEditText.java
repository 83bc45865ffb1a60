/*
 * An input field that clears its text when the user taps its right compound drawable, and that can
 * pin the cursor to the end of the text. Every constructor installs the clearing touch listener
 * through init. The font helpers load a typeface from the assets folder named by getAssetsPath, as
 * in the switch view. After setBlockCursorPosition(true), onSelectionChanged replaces every
 * selection change with a cursor at the end of the text.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.alletia.medevents.R;

public class STextInputEditText extends TextInputEditText {

    /**
     * False by default. While true, any selection the user or the framework makes is overridden to
     * the end of the text.
     */
    private boolean blockCursorPosition = false;

    public STextInputEditText(Context context) {
        super(context);
        init(context);
    }

    public STextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public STextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {

        // The listener always returns false, so the touch still reaches normal EditText handling
        // such as focus and cursor placement, even after clearing.
        setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable. With none set, taps
            // never clear the text.
            if (getCompoundDrawables()[2] == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }

            // A tap counts as hitting the drawable when it lands in the right padding strip. For
            // example, with width 400 and right padding 48, a release at any x above 352 clears
            // the text.
            if (event.getX() > getWidth() - getPaddingRight()) {
                setText("");
            }
            return false;
        });
    }

    protected String getAssetsPath() {
        return "fonts/";
    }

    protected String getDefaultFont(Context context) {
        return null;
    }

    public void setCustomFontByFontFile(String fontFile, Context context) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), getAssetsPath() + fontFile);
            if (typeface != null)
                setTypeface(typeface);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + fontFile);
        }
    }

    public void setCustomFontByResource(int strResource) {
        try {
            setCustomFontByFontFile(getContext().getString(strResource), getContext());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        if (isInEditMode())
            return;
        String font = getDefaultFont(context);
        // Naming a font at attribute 2 also sets this flag, so a font alone is enough. Attribute 0
        // on its own only enables the default font from getDefaultFont.
        boolean hint = false;

        if (attrs != null) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontStyleable, 0, 0);
            int count = arr.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = arr.getIndex(i);
                // index 2 holds the font file name, index 0 the hint flag
                if (attr == 2) {
                    font = arr.getString(2);
                    hint = true;
                } else if (attr == 0)
                    hint = true;
            }

            arr.recycle();
        }
        if (hint && font != null)
            setCustomFontByFontFile(font, context);
    }

    /**
     * Takes effect on the next selection change; it does not move the cursor immediately.
     */
    public void setBlockCursorPosition(boolean blockCursorPosition) {
        this.blockCursorPosition = blockCursorPosition;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (!blockCursorPosition) {
            super.onSelectionChanged(selStart, selEnd);

        } else {
            // The super call is skipped, so with text "abc" a tap anywhere leaves the cursor at
            // position 3.
            setSelection(getText().length());
        }
    }
}
