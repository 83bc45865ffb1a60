/*
 * Hosts one SWebViewFragment in swebviewContainer and acts as its listener: toolbar actions arrive
 * here as openUrl, shareUrl and close, and the back key first walks the WebView history through
 * goBack before closing.
 */
package com.alletia.sbaseobjects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alletia.sbaseobjects.objects.SFragmentActivity;

/**
 * Mostra un {@link SWebViewFragment} amb la URL ("webview_url") i la configuració ("config") de l'intent.
 * Si s'ha obert des d'una notificació ("comingFromPush") i no hi ha res al darrere, en tancar obre l'app.
 */
public class SWebViewActivity extends SFragmentActivity implements SWebViewFragment.SWebViewFragmentListener {

    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_URL = "webview_url";
    public static final String EXTRA_COMING_FROM_PUSH = "comingFromPush";

    private boolean mComingFromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swebview);

        // Read on every creation, because the intent survives recreation while the field does not.
        mComingFromPush = getIntent().getBooleanExtra(EXTRA_COMING_FROM_PUSH, false);

        // On recreation the FragmentManager restores the fragment itself; replacing it again would
        // lose its state.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra(EXTRA_URL);
            // A missing config arrives as null and the fragment falls back to its defaults.
            SWebViewFragment.Config config = getIntent().getParcelableExtra(EXTRA_CONFIG);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.swebviewContainer, SWebViewFragment.newInstance(url, config))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.swebviewContainer);
        if (fragment instanceof SWebViewFragment && ((SWebViewFragment) fragment).goBack()) {
            return;
        }
        close();
    }

    @Override
    public void openUrl(String url) {
        // Failures such as no app able to handle the URI are logged instead of crashing.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            elog(e);
        }
    }

    @Override
    public void shareUrl(String url) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.swebview_share)));
        } catch (Exception e) {
            elog(e);
        }
    }

    @Override
    public void close() {
        // isTaskRoot means nothing of this task lies below; for a page opened from a notification
        // the app's launch intent is started, so closing leaves the user in the app. A null launch
        // intent just finishes.
        if (mComingFromPush && isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        finish();
    }
}
