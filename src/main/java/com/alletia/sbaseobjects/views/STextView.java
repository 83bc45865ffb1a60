/*
 * Extends the AppCompat text view so its typeface can be loaded from a font file in the app's
 * "fonts/" asset folder, and so HTML can be set as its text. When inflated from XML, the file name
 * comes from the customFont attribute, or else from the default_font string. Either way it goes
 * through the same asset loader that the public setters use at runtime.
 */
package com.alletia.sbaseobjects.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.alletia.sbaseobjects.R;

public class STextView extends AppCompatTextView {
    private String getAssetsPath() {
        return "fonts/";
    }

    /**
     * Built from code, no font is applied here; call setCustomFont or setCustomFontByResource
     * afterwards.
     */
    public STextView(Context context) {
        super(context);
    }

    public STextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context,attrs);
    }

    public STextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    public STextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    /**
     * Prefixes the asset folder, so "title.ttf" becomes "fonts/title.ttf"; a missing or unreadable
     * file is logged and the current typeface is kept.
     */
    private void setCustomFontByFontFile(String fontFile, Context c) {
        try {
            Typeface tf = Typeface.createFromAsset(c.getAssets(), getAssetsPath() + fontFile);
            if(tf!=null)
                setTypeface(tf);

        }catch (Exception e){
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + fontFile);
        }
    }

    /**
     * The string resource holds the font file name, not a font resource.
     */
    public void setCustomFontByResource(int idresource) {
        try {
            String fontFile = getContext().getString(idresource);
            setCustomFontByFontFile(fontFile, getContext());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error: "+ex.getLocalizedMessage(), ex);
        }
    }

    public void setCustomFont(String fontFile) {
        try {
            setCustomFontByFontFile(fontFile, getContext());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error: "+ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * An empty default_font string becomes null, so the caller skips loading altogether.
     */
    private String getDefaultFont(Context context) {
        String font = context.getString(R.string.default_font);
        if (TextUtils.isEmpty(font))
            return null;

        return font;
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // In the layout editor preview nothing is loaded and the current typeface stays.
        if (this.isInEditMode())
            return;

        String customFont = getDefaultFont(context);

        // A customFont attribute set in XML overrides the default font name.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontStyleable, 0, 0);

            int cnt = a.getIndexCount();
            for (int i = 0; i < cnt; ++i) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.CustomFontStyleable_customFont) {
                    customFont = a.getString(0);
                }
            }
            a.recycle();
        }

        if (customFont != null)
            setCustomFontByFontFile(customFont, context);
    }

    /**
     * Null or empty input clears the text; from API 24 the compact parsing mode is used, and older
     * releases use the single-argument fromHtml.
     */
    public void setHtmlText(String html) {
        if(!TextUtils.isEmpty(html)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
            } else setText(Html.fromHtml(html));
        }else setText("");
    }

    public void setHtmlText(int resId) {
        setHtmlText(getContext().getString(resId));
    }
}
