/*
 * Switch that tints its thumb and track with separate colors for the checked and unchecked states,
 * and can load a typeface from the fonts asset folder. Constructors that receive attributes start
 * from fixed defaults and let XML attributes override them. They then apply the colors and the
 * font in one pass, which is skipped in edit mode. Font loading catches and logs its errors, so a
 * bad font name leaves the current typeface in place.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alletia.sbaseobjects.R;

public class SSwitch extends SwitchCompat {

    public SSwitch(Context context) {
        super(context);
    }

    public SSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            readAttrs(context, attrs);
        }
    }

    public SSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            readAttrs(context, attrs);
        }
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        int uncheckedThumbColor = getUncheckedThumbColor();
        int checkedThumbColor = getCheckedThumbColor();
        int uncheckedTrackColor = getUncheckedTrackColor();
        int checkedTrackColor = getCheckedTrackColor();
        String typeface = getDefaultFont(context);
        if (attrs != null) {
            TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SSwitch, 0, 0);
            // Attributes are applied in loop order, so a later one overwrites an earlier one; if
            // thumbColor comes before checkedThumbColor, both thumbs take thumbColor and then the
            // checked thumb is replaced.
            for (int i = 0; i < styledAttrs.getIndexCount(); i++) {
                int attr = styledAttrs.getIndex(i);
                if (attr==R.styleable.SSwitch_checkedThumbColor) {
                    checkedThumbColor = styledAttrs.getColor(R.styleable.SSwitch_checkedThumbColor, checkedThumbColor);
                } else if (attr==R.styleable.SSwitch_uncheckedThumbColor) {
                    uncheckedThumbColor = styledAttrs.getColor(R.styleable.SSwitch_uncheckedThumbColor, uncheckedThumbColor);
                } else if (attr==R.styleable.SSwitch_checkedTrackColor) {
                    checkedTrackColor = styledAttrs.getColor(R.styleable.SSwitch_checkedTrackColor, checkedTrackColor);
                } else if (attr==R.styleable.SSwitch_uncheckedTrackColor) {
                    uncheckedTrackColor = styledAttrs.getColor(R.styleable.SSwitch_uncheckedTrackColor, uncheckedTrackColor);
                } else if (attr==R.styleable.SSwitch_thumbColor) {
                    // thumbColor sets both states at once; its fallback is the current checked
                    // color, red unless already overridden.
                    uncheckedThumbColor = checkedThumbColor = styledAttrs.getColor(R.styleable.SSwitch_thumbColor, checkedThumbColor);
                } else if (attr==R.styleable.SSwitch_trackColor) {
                    uncheckedTrackColor = checkedTrackColor = styledAttrs.getColor(R.styleable.SSwitch_trackColor, checkedTrackColor);
                } else if (attr==R.styleable.SSwitch_switchFont) {
                    // A null result leaves typeface null, and the check below then skips font
                    // loading.
                    typeface = styledAttrs.getString(R.styleable.SSwitch_switchFont);
                }
            }
            styledAttrs.recycle();
        }

        setColors(uncheckedThumbColor, checkedThumbColor, uncheckedTrackColor, checkedTrackColor);

        if (typeface != null) {
            setCustomFontByFontFile(typeface, context);
        }
    }

    private void setColors(int uncheckedThumbColor, int checkedThumbColor, int uncheckedTrackColor, int checkedTrackColor) {
        // Index 0 matches any state without state_checked and index 1 a checked state, so each
        // color array lists the unchecked color first, then the checked one.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] thumbColors = new int[]{uncheckedThumbColor, checkedThumbColor};
        int[] trackColors = new int[]{uncheckedTrackColor, checkedTrackColor};

        // The tint is a state list, so the drawable picks the color for its current checked state
        // without extra code on each toggle.
        Drawable thumbDrawable = DrawableCompat.wrap(getThumbDrawable());
        DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));

        Drawable trackDrawable = DrawableCompat.wrap(getTrackDrawable());
        DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));
    }

    /**
     * Takes a file name inside the fonts asset folder; for example "a.ttf" loads the asset
     * fonts/a.ttf.
     */
    public void setCustomFont(String fontFile) {
        try {
            setCustomFontByFontFile(fontFile, getContext());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * The string resource holds the font file name, which is resolved as in setCustomFont; a
     * missing resource is caught and logged.
     */
    public void setCustomFontByResource(int resource) {
        try {
            setCustomFontByFontFile(getContext().getString(resource), getContext());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
    }

    private void setCustomFontByFontFile(String customFont, Context context) {
        try {
            // The asset path is the fonts folder prefix plus the given name; a missing asset
            // throws into the catch, so the typeface stays as it was.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), getAssetsPath() + customFont);
            if (tf != null)
                setTypeface(tf);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + customFont);
        }
    }

    private String getAssetsPath() {
        return "fonts/";
    }

    private int getCheckedThumbColor() {
        return Color.RED;
    }

    private int getUncheckedThumbColor() {
        return Color.BLACK;
    }

    private int getCheckedTrackColor() {
        return Color.BLUE;
    }

    private int getUncheckedTrackColor() {
        return Color.GREEN;
    }

    /**
     * Null means no font is loaded unless switchFont is set in XML.
     */
    private String getDefaultFont(Context context) {
        return null;
    }

}
