/*
 * Auto-complete text field that shows a clear button as its right compound drawable while it holds
 * text, and empties the field when that button is tapped. Each constructor runs init, which loads
 * the default clear image and installs a touch listener and a text watcher, and then
 * setCustomFont, which reads CustomFontStyleable attributes and may replace the font and the clear
 * image. Subclasses can change defaults through getDefaultFont, getDefaultImgClearButton and
 * getAssetsPath. Every added text watcher is recorded so removeAllTextListeners can drop them all,
 * and the cursor can be pinned to the end of the text.
 */
package com.alletia.bievents.objects.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.alletia.medevents.R;

import java.util.ArrayList;

public class SAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * When false, handleClearButton and the watcher always hide the button, even while there is
     * text.
     */
    private boolean showClearButton = true;
    /**
     * Current clear image; its bounds are set in configButton, and the touch hit test uses its
     * intrinsic width.
     */
    private Drawable imgCloseButton;

    protected String getDefaultFont(Context context) {
        // The font returned here is applied only when the layout sets one of the
        // CustomFontStyleable attributes handled in setCustomFont; null means no font is loaded.
        return null;
    }

    protected int getDefaultImgClearButton() {
        // defaultClearButton is an instance field, but field initializers run before the
        // constructor body, so it is already set when init calls this.
        return defaultClearButton;
    }

    protected String getAssetsPath() {
        // The prefix is joined directly to the font file name, so it needs its trailing slash.
        return DEFAULT_ASSETS_PATH;
    }

    // region Methods
    public SAutoCompleteTextView(Context context) {
        super(context);
        // init must come before setCustomFont because setCustomFont may replace imgCloseButton and
        // then configure the button again.
        init(context);
        setCustomFont(context, null);
    }

    public SAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setCustomFont(context, attrs);
    }

    public SAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setCustomFont(context, attrs);
    }

    public void configButton(final Context context, Drawable img) {
        // A null image falls back to the default resource.
        if (img == null) {
            imgCloseButton = ContextCompat.getDrawable(context, getDefaultImgClearButton());
        } else {
            imgCloseButton = img;
        }

        // setCompoundDrawables draws a drawable only if it has bounds, so the image gets its
        // intrinsic size here.
        imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(), imgCloseButton.getIntrinsicHeight());
        handleClearButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    void init(final Context context) {
        // A new list is created before the watcher below is added, so that internal watcher is
        // recorded too.
        mTextWatchers = new ArrayList<>();
        configButton(context, null);

        // The field starts without the clear image, whatever configButton showed.
        removeClearButton();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable; when the button is hidden there is nothing to
                // tap, so the touch passes on.
                if (getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The tap counts only inside the strip where the image sits; e.g. width 400, right
                // padding 16 and an image 48 wide clear the text for x > 336.
                if (event.getX() > getWidth() - getPaddingRight() - imgCloseButton.getIntrinsicWidth()) {
                    // Setting empty text also fires the watcher, which hides the button;
                    // handleClearButton then applies the same rule again.
                    setText("");
                    handleClearButton();
                }
                // Always false, so normal touch handling such as cursor placement and the dropdown
                // still runs.
                return false;
            }
        });
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as handleClearButton, run on every text change: show the image only
                // when enabled and the text is not empty.
                if (showClearButton) {
                    if (SAutoCompleteTextView.this.getText().toString().equals("")) {
                        removeClearButton();
                    } else {
                        // Only the right slot is replaced, so any left, top or bottom drawables
                        // are kept.
                        SAutoCompleteTextView.this.setCompoundDrawables(getCompoundDrawables()[0],
                                getCompoundDrawables()[1], imgCloseButton, getCompoundDrawables()[3]);
                    }
                } else {
                    removeClearButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setCustomFontByFontFile(String fontName, Context context) {
        try {
            // The asset path is the prefix plus the name; e.g. "fonts/" and "a.ttf" give
            // "fonts/a.ttf". A missing asset is logged and the current typeface stays.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), getAssetsPath() + fontName);
            if (tf != null) {
                this.setTypeface(tf);
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + fontName);
        }
    }

    /**
     * id is a string resource whose value is the font file name inside the assets path.
     */
    public void setCustomFontByResource(int id) {
        try {
            String fileName = getContext().getString(id);
            setCustomFontByFontFile(fileName, getContext());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
        }
    }

    void handleClearButton() {
        // Shows the image only when the button is enabled and the text is not empty; otherwise it
        // removes the image while keeping the other three drawables.
        if (showClearButton) {
            if (this.getText().toString().equals("")) {
                removeClearButton();
            } else {
                this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                        imgCloseButton, getCompoundDrawables()[3]);
            }
        } else {
            removeClearButton();
        }
    }

    public void removeClearButton() {
        this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                null, getCompoundDrawables()[3]);
    }

    private static final String DEFAULT_ASSETS_PATH = "fonts/";
    /**
     * Default clear image id returned by getDefaultImgClearButton unless a subclass overrides it.
     */
    private final int defaultClearButton = R.drawable.clear;
    /**
     * When true, onSelectionChanged forces the cursor to the end of the text.
     */
    private boolean blockCursorPosition = false;

    private void setCustomFont(Context context, AttributeSet attrs) {
        // In the layout editor preview the method returns before any font or attribute work.
        if(isInEditMode()) {
            return;
        }
        String customFont = getDefaultFont(context);
        boolean setBtn = false;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontStyleable, 0, 0);
            // Only the attributes actually present in attrs are visited.
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                // The case labels are raw indexes into CustomFontStyleable, so they must match
                // that styleable's attribute order.
                switch (attr) {
                    // font path attribute
                    case 2:
                        customFont = a.getString(2);
                        setBtn = true;
                        break;
                    // clear button image attribute
                    case 0:
                        try {
                            Drawable img = a.getDrawable(0);
                            if (img != null) {
                                imgCloseButton = img;
                            }
                            setBtn = true;
                        } catch (Exception e) {
                            Log.e(getClass().getSimpleName(), "Error: " + e.getLocalizedMessage(), e);
                        }
                        break;
                }
            }
            // The TypedArray must be recycled once it has been read.
            a.recycle();
        }

        // Font and clear image are applied again only if one of the handled attributes appeared;
        // the font is the attribute's value or else getDefaultFont.
        if (setBtn) {
            if (customFont != null) {
                setCustomFontByFontFile(customFont, context);
            }
            configButton(context, imgCloseButton);
        }
    }

    public void setShowClearButton(boolean show) {
        // The new setting takes effect immediately through handleClearButton, not just on the next
        // text change.
        showClearButton = show;
        handleClearButton();
    }

    private ArrayList<TextWatcher> mTextWatchers;

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        if (mTextWatchers == null) {
            mTextWatchers = new ArrayList<>();
        }
        mTextWatchers.add(watcher);
    }

    /**
     * Removes every recorded watcher, including the clear-button watcher added in init, so
     * afterwards the button no longer follows typing.
     */
    public void removeAllTextListeners() {
        if (mTextWatchers == null) {
            return;
        }
        for (TextWatcher tw : mTextWatchers) {
            removeTextChangedListener(tw);
        }
        mTextWatchers.clear();
    }

    public void setBlockCursorPosition(boolean setBlockCursorPosition) {
        this.blockCursorPosition = setBlockCursorPosition;
    }

    /**
     * When blocked, every selection change is redirected to the end of the text; e.g. a tap at
     * index 1 in "abc" moves the cursor to 3.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (!blockCursorPosition)
            super.onSelectionChanged(selStart, selEnd);
        else
            this.setSelection(getText().length());
    }
    // endregion
}
