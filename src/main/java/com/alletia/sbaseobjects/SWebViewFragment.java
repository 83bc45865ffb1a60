/*
 * Web page viewer fragment whose settings travel in its arguments: newInstance stores the URL and
 * a Config, onCreate reads them back and substitutes a default Config when none was given, and
 * onCreateView builds the toolbar from that Config and wires the WebView. The page callbacks keep
 * the URL bar, the progress bar and, when no title is configured, the toolbar title in step with
 * the loaded page. Toolbar actions go to the host through SWebViewFragmentListener, and lifecycle
 * callbacks are passed on to the WebView, which is destroyed with the view.
 */
package com.alletia.sbaseobjects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.alletia.sbaseobjects.objects.SFragment;

/**
 * WebView amb una toolbar configurable (títol, color del text, imatge de tornar o de menú), barra d'URL opcional
 * i menú opcional amb "obrir al navegador" i "compartir", que passen al listener (l'activity que el conté).
 */
public class SWebViewFragment extends SFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_CONFIG = "config";

    public interface SWebViewFragmentListener {
        void openUrl(String url);

        void shareUrl(String url);

        void close();
    }

    /**
     * Set only when the host context implements the interface and cleared on detach; every use
     * checks for null.
     */
    private SWebViewFragmentListener mListener;

    /**
     * Initial URL from the arguments; getCurrentUrl falls back to it before a page loads or after
     * the view is gone.
     */
    private String mUrl;
    /**
     * Never null after onCreate.
     */
    private Config mConfig;

    private Toolbar mToolbar;
    private TextView mUrlBar;
    private WebView mWebView;
    private ProgressBar mProgress;

    public static SWebViewFragment newInstance(String url, Config config) {
        SWebViewFragment fragment = new SWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // A null config is stored as is and replaced by defaults in onCreate.
        args.putParcelable(ARG_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SWebViewFragmentListener) {
            mListener = (SWebViewFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
            mConfig = getArguments().getParcelable(ARG_CONFIG);
        }
        if (mConfig == null) {
            // mContext comes from SFragment.onAttach, which runs before onCreate. The default has
            // no title, the swebview_title colour, the back_dark icon, and both URL bar and menu
            // shown.
            mConfig = new Config(mContext);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swebview, container, false);
        mToolbar = view.findViewById(R.id.swebviewToolbar);
        mUrlBar = view.findViewById(R.id.swebviewUrl);
        mWebView = view.findViewById(R.id.swebviewWebview);
        mProgress = view.findViewById(R.id.swebviewProgress);

        handleToolbar();

        mUrlBar.setVisibility(mConfig.isShowUrl() ? View.VISIBLE : View.GONE);

        // JavaScript and DOM storage are enabled; overview mode with a wide viewport lays a page
        // out at its own viewport width and scales it to fit the screen.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each navigation shows its URL and the progress bar until onPageFinished hides
                // it.
                super.onPageStarted(view, url, favicon);
                mUrlBar.setText(url);
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mUrlBar.setText(url);
                mProgress.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress is a percentage, 0 to 100.
                mProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A configured title wins; the page title is used only when Config's title is null
                // or empty.
                if (TextUtils.isEmpty(mConfig.getTitle())) {
                    mToolbar.setTitle(title);
                }
            }
        });

        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mUrlBar.setText(mUrl);
            mWebView.loadUrl(mUrl);
        }

        return view;
    }

    private void handleToolbar() {
        mToolbar.setTitle(mConfig.getTitle());
        mToolbar.setTitleTextColor(mConfig.getTxtColor());
        // A backImage of 0 means no navigation icon and no way to close from the toolbar.
        if (mConfig.getBackImage() != 0) {
            mToolbar.setNavigationIcon(mConfig.getBackImage());
            mToolbar.setNavigationOnClickListener(v -> {
                if (mListener != null) {
                    mListener.close();
                }
            });
        }
        if (mConfig.isShowMenu()) {
            mToolbar.inflateMenu(R.menu.swebview_menu);
            // Both items send getCurrentUrl, so the page being shown is opened or shared, not
            // necessarily the initial one. Returning false leaves the click unhandled when no
            // listener is set or the item is unknown.
            mToolbar.setOnMenuItemClickListener(item -> {
                if (mListener == null) {
                    return false;
                }
                if (item.getItemId() == R.id.swebviewOpenBrowser) {
                    mListener.openUrl(getCurrentUrl());
                    return true;
                } else if (item.getItemId() == R.id.swebviewShare) {
                    mListener.shareUrl(getCurrentUrl());
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            // Paused before super.onPause and resumed after super.onResume, so the WebView is
            // active only while the fragment is.
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroyed with the view and nulled, so later getCurrentUrl and goBack calls take
            // their fallback branches instead of touching a dead WebView.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    /**
     * @return la URL que mostra la WebView (la inicial si encara no n'ha carregat cap)
     */
    public String getCurrentUrl() {
        // getUrl can be null or empty before the first load.
        if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl())) {
            return mWebView.getUrl();
        }
        return mUrl;
    }

    /**
     * Torna enrere dins la WebView.
     *
     * @return true si la WebView tenia historial i ha tornat enrere
     */
    public boolean goBack() {
        // After onDestroyView this returns false, so the hosting activity closes instead.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /////////////////////////////////////////////////////////////////////////
    // region [ Config ] //

    public static class Config implements Parcelable {

        /**
         * title may be null; txtColor is a resolved colour value, backImage a drawable resource
         * id.
         */
        private String title;
        private int txtColor;
        private int backImage;
        /**
         * Both flags start true; the Parcel constructor overwrites them from the stream.
         */
        private boolean showUrl = true;
        private boolean showMenu = true;

        public Config(Context context) {
            txtColor = ContextCompat.getColor(context, R.color.swebview_title);
            backImage = R.drawable.back_dark;
        }

        protected Config(Parcel in) {
            // Reads must follow writeToParcel's order exactly: string, int, int, byte, byte; a
            // mismatch shifts every later field.
            title = in.readString();
            txtColor = in.readInt();
            backImage = in.readInt();
            // Any nonzero byte reads as true.
            showUrl = in.readByte() != 0;
            showMenu = in.readByte() != 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTxtColor() {
            return txtColor;
        }

        public void setTxtColor(int txtColor) {
            this.txtColor = txtColor;
        }

        public int getBackImage() {
            return backImage;
        }

        /**
         * Passing 0 removes the toolbar's back icon and its close action.
         */
        public void setBackImage(int backImage) {
            this.backImage = backImage;
        }

        public boolean isShowUrl() {
            return showUrl;
        }

        public void setShowUrl(boolean showUrl) {
            this.showUrl = showUrl;
        }

        public boolean isShowMenu() {
            return showMenu;
        }

        public void setShowMenu(boolean showMenu) {
            this.showMenu = showMenu;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(txtColor);
            dest.writeInt(backImage);
            // Each boolean goes out as one byte, 1 or 0.
            dest.writeByte((byte) (showUrl ? 1 : 0));
            dest.writeByte((byte) (showMenu ? 1 : 0));
        }

        /**
         * Required by Parcelable so getParcelable can rebuild a Config from the arguments Bundle.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }

    // endregion
}
