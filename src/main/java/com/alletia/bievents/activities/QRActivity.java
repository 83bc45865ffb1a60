/*
 * Shows the signed-in user's QR code at full screen brightness. The bitmap is generated on a
 * background thread from the user's QR code string, then posted to the main thread, where it
 * replaces the progress indicator. Without a stored user the screen closes at once.
 */
package com.alletia.bievents.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQrBinding;

import net.glxn.qrgen.android.QRCode;

public class QRActivity extends MEActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityQrBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_qr);

        User user = MEPreferences.getUser(mContext);
        if (user == null) {
            finish();
            return;
        }

        // Encoding a 1024x1024 bitmap runs off the main thread; generateQR posts the view update
        // back through the main looper, because views may only be touched on the UI thread.
        new Thread(() -> generateQR(binding, user)).start();

        binding.close.setOnClickListener(view -> finish());
    }

    private void generateQR(ActivityQrBinding binding, User user) {
        final Bitmap bitmap = QRCode.from(user.getQrCode())
                .withColor(Color.parseColor("#333333"), Color.TRANSPARENT)
                .withSize(1024, 1024)
                .bitmap();

        new Handler(Looper.getMainLooper()).post(() -> {
            binding.qr.setImageBitmap(bitmap);
            binding.progress.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A value of 1f requests full brightness for this window only, and it is reapplied on
        // every resume.
        layoutParams.screenBrightness = 1f;
        getWindow().setAttributes(layoutParams);
    }
}
