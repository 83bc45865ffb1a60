/*
 * Shows one web page, passed in the intent extras, inside a WebView. A progress bar follows page
 * loads, and back walks the WebView history before leaving the screen.
 */
package com.alletia.bievents.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityWebviewBinding;

public class WebviewActivity extends MEActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    private ActivityWebviewBinding mBinding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        setHomeAsUpEnabled();

        // With no extras or no url extra, the WebView is set up but never loads anything.
        String url = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(KEY_URL);
            setTitle(bundle.getString(KEY_TITLE));
        }

        // JavaScript and DOM storage are switched on for the loaded page.
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setDomStorageEnabled(true);
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it
                // elsewhere.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar appears at each page start and hides on finish. The chrome client below
                // sets its value, 0 to 100, in between.
                mBinding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.progress.setVisibility(View.GONE);
            }
        });
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progress.setProgress(newProgress);
            }
        });

        if (url != null) {
            mBinding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited in the WebView and closes the screen only once there is
        // none left to go back to.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
