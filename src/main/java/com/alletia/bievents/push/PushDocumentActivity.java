/*
 * A screen that downloads a pushed document and opens it when done. It is started by the doc case
 * in MEFirebase with the URL under KEY_URL. onCreate resets the UI with init and starts download,
 * and the downloader then calls back onConnected, onProgress, and finally onComplete or onError.
 * The retry button repeats init and download after an error. onDestroy cancels an unfinished
 * download and deletes whatever file it left behind.
 */
package com.alletia.bievents.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityPushDocumentBinding;
import com.alletia.sdatamanager.FileDownloader;

import java.io.File;

public class PushDocumentActivity extends MEActivity implements FileDownloader.DownloadListener {
    /**
     * MEFirebase puts the URL under the same literal "url", so the two must stay in step.
     */
    public static final String KEY_URL = "url";

    private ActivityPushDocumentBinding mBinding;

    private String url;

    /**
     * Holds the running download. It is set to null on completion, so onDestroy does not delete
     * the finished file.
     */
    private MEFirebase.PushFileDownloader mDownloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_push_document);
        setSupportActionBar(mBinding.toolbar.toolbarObject);

        // The URL is taken from saved state when present, otherwise from the starting intent's
        // extras.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_URL))
            url = savedInstanceState.getString(KEY_URL);
        else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_URL))
                url = bundle.getString(KEY_URL);
        }

        // With no URL there is nothing to fetch, so the screen closes before any listener or
        // download is set up.
        if(TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // Each retry builds a new downloader and replaces mDownloader rather than restarting the
        // old one.
        mBinding.retry.setOnClickListener(v -> {
            anima(mBinding.getRoot());
            init();
            download();
        });

        init();
        download();
    }

    private void download() {
        // The file name is guessed from the URL exactly as in MEFirebase, so a finished download
        // is found there the next time the notification is tapped.
        mDownloader = new MEFirebase.PushFileDownloader(mContext, url, URLUtil.guessFileName(url, null, null), this);
        mDownloader.execute();
    }

    private void init() {
        mBinding.undefinedProgress.setVisibility(View.VISIBLE);
        mBinding.progressbar.setVisibility(View.GONE);
        mBinding.undefinedProgress.setVisibility(View.VISIBLE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    private void showError(String strError) {
        mBinding.errorMessage.setText(strError);
        anima(mBinding.getRoot());
        mBinding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Because onComplete clears mDownloader, reaching here with a downloader means the
        // download never finished, so any file present is incomplete and is removed.
        if (mDownloader != null) {
            mDownloader.cancel(true);
            if(mDownloader.exists())
                Log.d(getTag(), "Delete: " + mDownloader.getFile().delete());
        }
        super.onDestroy();
    }

    @Override
    public void onError(String strMessage, Exception e) {
        // A throwaway downloader is built only to locate the target file, so a partial download is
        // removed before the error is shown.
        File remove = new MEFirebase.PushFileDownloader(mContext, url, URLUtil.guessFileName(url, null, null)).getFile();
        if(remove.exists() && !remove.delete())
            dlog("Not deleted!");
        elog(e);
        if(TextUtils.isEmpty(strMessage))
            showError(getString(R.string.generic_datamanager_error));
        else
            showError(strMessage);
    }

    @Override
    public void onConnected(long lngLenght) {
        // A length of zero or less means the size is unknown, so the indeterminate spinner stays
        // instead of the bar and label.
        if (lngLenght > 0) {
            mBinding.progressbar.setMax((int)lngLenght);
            mBinding.progressbar.setProgress(0);
            mBinding.progressbar.setVisibility(View.VISIBLE);
            mBinding.undefinedProgress.setVisibility(View.GONE);
            mBinding.progressLabel.setText(String.format("%s / %s", getFileSize(0), getFileSize(lngLenght)));
            mBinding.progressLabel.setVisibility(View.VISIBLE);
        } else {
            mBinding.progressbar.setVisibility(View.GONE);
            mBinding.undefinedProgress.setVisibility(View.VISIBLE);
            mBinding.progressLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long lngDone, long lngTotal) {
        // Handled the same way as onConnected, so the display can switch between a known size and
        // an unknown one mid-download.
        if (lngTotal > 0) {
            mBinding.progressbar.setMax((int)lngTotal);
            mBinding.progressbar.setProgress((int)lngDone);
            mBinding.progressbar.setVisibility(View.VISIBLE);
            mBinding.undefinedProgress.setVisibility(View.GONE);
            mBinding.progressLabel.setText(String.format("%s / %s", getFileSize(lngDone), getFileSize(lngTotal)));
            mBinding.progressLabel.setVisibility(View.VISIBLE);
        } else {
            mBinding.progressbar.setVisibility(View.GONE);
            mBinding.undefinedProgress.setVisibility(View.VISIBLE);
            mBinding.progressLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a byte count with two decimals in B, KB or MB using steps of 1024. For example, 800
     * gives "800.00 B", 1536 gives "1.50 KB" and 3145728 gives "3.00 MB".
     */
    private String getFileSize(long size) {
        float kB = size;
        if (kB < 1024) {
            return String.format("%.2f B", kB);
        } else {
            kB = kB / 1024;
            try {
                if (kB < 1024)
                    return String.format("%.2f KB", kB);
                else {
                    kB = kB / 1024;
                    return String.format("%.2f MB", kB);
                }
            } catch (Exception e) {
                elog(e);
            }
        }
        // Reached only if formatting in the KB or MB branch throws. It reuses the already divided
        // value.
        return String.format("%.2f B", kB);
    }

    @Override
    public void onComplete(File fileReference) {
        // The downloader is cleared before finish so that onDestroy keeps the file being opened.
        openFile(fileReference);
        mDownloader = null;
        finish();
    }
}
