package com.alletia.bievents.activities.wall;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.io.File;

/**
 * Takes a photo with the device's camera app and returns it (file:// Uri in the result's data)
 * to the activity that opened it with Manager.postEventWall(Activity)
 */
public class WallCameraActivity extends MEActivity {

    private static final String KEY_FILE = "file";

    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_wall_camera);

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_FILE)) {
            // The camera app is already open
            mFile = new File(savedInstanceState.getString(KEY_FILE));
            return;
        }

        askForPermissions(Manifest.permission.CAMERA, new SFragmentActivity.PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                takePhoto();
            }

            @Override
            public void onPermissionsDenied() {
                cancel();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFile != null) outState.putString(KEY_FILE, mFile.getAbsolutePath());
    }

    private void takePhoto() {
        mFile = new File(getCacheDir(), "wall_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".provider", mFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, Manager.REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            elog(e);
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Manager.REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                Intent result = new Intent();
                result.setData(Uri.fromFile(mFile));
                setResult(RESULT_OK, result);
                finish();
            } else {
                cancel();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void cancel() {
        if (mFile != null) {
            mFile.delete();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
