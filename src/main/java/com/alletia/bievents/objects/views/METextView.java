/*
 * Text view that adds setTextHtml, which renders an HTML string as styled text and picks the
 * fromHtml variant by API level.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alletia.sbaseobjects.views.STextView;

public class METextView extends STextView {
    public METextView(Context context) {
        super(context);
    }

    public METextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public METextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public METextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTextHtml(String strHtml) {
        // A null or empty string returns without changing the text already shown.
        if (TextUtils.isEmpty(strHtml)) return;
        // The fromHtml overload that takes flags exists from API 24, and compact mode separates
        // block elements with single line breaks; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            setText(Html.fromHtml(strHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            setText(Html.fromHtml(strHtml));
        }
    }
}
