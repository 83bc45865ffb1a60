/*
 * EditText that loads its font from fonts/ (customFont attribute, else the default_font resource)
 * and shows a clear image as its right compound drawable while it has text and showClearButton is
 * true. Lifting a touch over that image empties the text; a text watcher re-checks the image on
 * every change, so it then hides again.
 */
package com.alletia.sbaseobjects.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.alletia.sbaseobjects.R;

/**
 * EditText amb font personalitzada i un botó (drawable de la dreta) que esborra el text.
 */
public class SEditText extends AppCompatEditText {
    /**
     * Set to false, the image stays hidden even with text.
     */
    private boolean showClearButton = true;
    private Drawable imgClearButton;

    private String getAssetsPath() {
        return "fonts/";
    }

    protected int getDefaultImgClearButton() {
        return R.drawable.clear;
    }

    /**
     * Unlike attribute-less SButton construction, init still applies the default font here.
     */
    public SEditText(Context context) {
        super(context);
        init(context, null);
    }

    public SEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Estableix la imatge del botó d'esborrar (null: la de {@link #getDefaultImgClearButton()})
     */
    public void configButton(Context context, Drawable img) {
        if (img == null) {
            imgClearButton = ContextCompat.getDrawable(context, getDefaultImgClearButton());
        } else {
            imgClearButton = img;
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first.
        imgClearButton.setBounds(0, 0, imgClearButton.getIntrinsicWidth(), imgClearButton.getIntrinsicHeight());
        // Applies the new image at once when text is already present.
        handleClearButton();
    }

    public void setShowClearButton(boolean show) {
        showClearButton = show;
        handleClearButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs) {
        Drawable img = null;
        // In the layout editor no attributes are read, so img stays null and configButton falls
        // back to the default image.
        if (!isInEditMode()) {
            String customFont = getDefaultFont(context);
            if (attrs != null) {
                TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontStyleable, 0, 0);
                for (int i = 0; i < a.getIndexCount(); i++) {
                    int attr = a.getIndex(i);
                    if (attr == R.styleable.CustomFontStyleable_customFont) {
                        customFont = a.getString(attr);
                    } else if (attr == R.styleable.CustomFontStyleable_clearButton) {
                        img = a.getDrawable(attr);
                    }
                }
                a.recycle();
            }
            if (customFont != null) {
                setCustomFontByFontFile(customFont, context);
            }
        }
        configButton(context, img);

        setOnTouchListener((v, event) -> {
            // Index 2 is the right drawable; when it is hidden, touches pass through untouched.
            if (getCompoundDrawables()[2] == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Hit test on the right edge: width 400, right padding 16 and a 48 px image clear the
            // text when x > 336.
            if (event.getX() > getWidth() - getPaddingRight() - imgClearButton.getIntrinsicWidth()) {
                // Emptying the text triggers onTextChanged, which hides the image.
                setText("");
            }
            // Always false, so the EditText's own touch handling still runs.
            return false;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handleClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void handleClearButton() {
        // The other three compound drawables are kept; only the right one changes.
        Drawable[] drawables = getCompoundDrawables();
        if (showClearButton && !TextUtils.isEmpty(getText())) {
            setCompoundDrawables(drawables[0], drawables[1], imgClearButton, drawables[3]);
        } else {
            setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    private void setCustomFontByFontFile(String fontFile, Context context) {
        try {
            // A missing asset throws; it is logged and the current typeface stays.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), getAssetsPath() + fontFile);
            if (tf != null)
                setTypeface(tf);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + fontFile);
        }
    }

    private String getDefaultFont(Context context) {
        String font = context.getString(R.string.default_font);
        // An empty resource string means no default font.
        if (TextUtils.isEmpty(font))
            return null;

        return font;
    }
}
