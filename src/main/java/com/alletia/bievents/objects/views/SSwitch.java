/*
 * A SwitchCompat that can draw its label in a typeface loaded from a font file in the app assets.
 * When inflated from XML, it reads the font name from the CustomFontStyleable attributes and falls
 * back to getDefaultFont. Every route ends in setCustomFontByFontFile, which prefixes
 * getAssetsPath and applies the typeface. Subclasses can override those two hooks to change the
 * folder or to supply a font when the layout names none.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import com.alletia.medevents.R;

public class SSwitch extends SwitchCompat {
    /**
     * Neither attributes nor getDefaultFont are consulted here, so a switch created in code keeps
     * the theme typeface until setCustomFont or setCustomFontByResource is called.
     */
    public SSwitch(Context context) {
        super(context);
    }

    public SSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public SSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    protected String getAssetsPath() {
        return "fonts/";
    }

    protected String getDefaultFont(Context context) {
        return null;
    }

    public void setCustomFontByFontFile(String fontFile, Context context) {
        try {
            // With the default path, a font file name such as "roboto.ttf" resolves to the asset
            // "fonts/roboto.ttf". A missing asset throws and is only logged, leaving the current
            // typeface in place.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), getAssetsPath() + fontFile);
            if (typeface != null)
                setTypeface(typeface);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + fontFile);
        }
    }

    public void setCustomFontByResource(int strResource) {
        try {
            // The string resource must hold the font file name relative to getAssetsPath, not a
            // full path.
            setCustomFontByFontFile(getContext().getString(strResource), getContext());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
    }

    public void setCustomFont(String fontFile) {
        try {
            setCustomFontByFontFile(fontFile, getContext());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // Returns early in the layout editor preview, so asset fonts are only loaded on a real
        // device.
        if (isInEditMode())
            return;
        // Starting from the subclass default lets an XML attribute override it. If both are null,
        // the theme typeface is left untouched.
        String font = getDefaultFont(context);

        if (attrs != null) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontStyleable, 0, 0);

            int count = arr.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = arr.getIndex(i);
                // index 2 of CustomFontStyleable holds the font file name
                if (attr == 2)
                    font = arr.getString(2);
            }

            // TypedArray instances are pooled, so arr must not be read after this call.
            arr.recycle();
        }
        if (font != null)
            setCustomFontByFontFile(font, context);
    }
}
