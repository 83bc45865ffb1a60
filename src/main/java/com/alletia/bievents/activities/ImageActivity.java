/*
 * Shows one remote image full screen. Callers use open to start it with a shared-element
 * transition from their thumbnail. onCreate reads the URL, closes at once when it is missing or
 * empty, and otherwise loads it with Glide after adding request headers.
 */
package com.alletia.bievents.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityImageBinding;

public class ImageActivity extends MEActivity {

    public static final String KEY_URL = "url";

    private ActivityImageBinding mBinding;

    public static void open(Activity act, String url, ImageView image) {
        Intent intent = new Intent(act, ImageActivity.class);
        intent.putExtra(ImageActivity.KEY_URL, url);
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        act, image, "image");
        act.startActivity(intent, options.toBundle());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image);

        String url = null;
        Bundle params = getIntent().getExtras();
        if (params != null) {
            url = params.getString(KEY_URL, null);
        }

        // Also covers launches without extras, where url stays null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // The URL is wrapped in a GlideUrl by addGlideHeaders so the image request carries those
        // headers.
        GlideUrl headUrl = DatamanagerMedEvents.addGlideHeaders(url);

        Glide.with(this)
                .load(headUrl)
                .into(mBinding.image);
    }
}
