/*
 * Base class for the app's requests. It adds handling for a fatal error: a dialog reporting that
 * the session expired. Accepting the dialog logs out in both MEPreferences and
 * DatamanagerMedEvents. It then starts SplashActivity with an intent passed through
 * SFragmentActivity.clearTask.
 */
package com.alletia.bievents.datamanager.crides;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.activities.SplashActivity;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.CustomDialogBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.sdatamanager.CridaBase;

public abstract class MedEventsCrida extends CridaBase {
	public MedEventsCrida(Context ctx) {
		super(ctx);
	}

	@Override
	protected void onFatalError() {
		showMessage(mContext.getString(R.string.session_expired));
	}

	/**
	 * Returns without showing anything if there is no context. Any exception while building or
	 * showing the dialog is caught and printed, so a context that cannot host a dialog does not
	 * crash the caller.
	 */
	public void showMessage(String message) {
		try {
			if (mContext == null) {
				return;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			CustomDialogBinding b = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog, null, false);
			// Title and bottom buttons are hidden, so only the message and the accept button show.
			b.bottomButtons.setVisibility(View.GONE);
			b.message.setText(message);
			b.title.setVisibility(View.GONE);
			builder.setView(b.getRoot());
			final AlertDialog d = builder.create();
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (d.getWindow() != null) {
				// The window background is made transparent so only the custom layout is drawn.
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			// The dialog cannot be cancelled, so the only way out is accept, which always runs the
			// logout.
			d.setCancelable(false);
			b.accept.setOnClickListener(v -> {
				MEPreferences.logout(mContext);
				DatamanagerMedEvents.logout(mContext);

				mContext.startActivity(SFragmentActivity.clearTask(new Intent(mContext, SplashActivity.class)));
				d.dismiss();
			});
			d.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
