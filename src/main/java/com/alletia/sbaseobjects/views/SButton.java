/*
 * Button that loads its typeface from an asset under fonts/, named by the customFont attribute or,
 * failing that, the default_font string resource. Constructors that get attributes apply it, and
 * the layout editor skips the lookup.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

import com.alletia.sbaseobjects.R;

public class SButton extends AppCompatButton {
    private String getAssetsPath() {
        return "fonts/";
    }

    /**
     * No attributes arrive here, so not even the default font is applied.
     */
    public SButton(Context context) {
        super(context);
    }

    public SButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public SButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    public SButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFontByFontFile(String fontFile, Context c) {
        try {
            // A missing or unreadable asset throws; the error is logged and the button keeps its
            // current typeface.
            Typeface tf = Typeface.createFromAsset(c.getAssets(), getAssetsPath() + fontFile);
            if (tf != null)
                setTypeface(tf);

        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + fontFile);
        }
    }

    private String getDefaultFont(Context context) {
        String font = context.getString(R.string.default_font);
        // An empty resource means no default font.
        if (TextUtils.isEmpty(font))
            return null;

        return font;
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // The layout preview skips reading assets.
        if (this.isInEditMode())
            return;

        String customFont = getDefaultFont(context);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontStyleable, 0, 0);

            int cnt = a.getIndexCount();
            for (int i = 0; i < cnt; ++i) {
                int attr = a.getIndex(i);
                // A customFont attribute replaces the default name.
                if (attr == R.styleable.CustomFontStyleable_customFont) {
                    customFont = a.getString(attr);
                }
            }
            // Returns the TypedArray to its pool; it must not be read afterwards.
            a.recycle();
        }

        // With neither attribute nor default, the typeface is left unchanged.
        if (customFont != null)
            setCustomFontByFontFile(customFont, context);
    }
}
