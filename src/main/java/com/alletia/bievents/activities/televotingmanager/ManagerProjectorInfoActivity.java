/*
 * Shows a full-screen info page with the current televoting title and a text built around the app
 * name. A continue button leads to the wait-for-participants screen.
 */
package com.alletia.bievents.activities.televotingmanager;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingManagerActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityManagerProjectorInfoBinding;

public class ManagerProjectorInfoActivity extends METelevotingManagerActivity {

    private ActivityManagerProjectorInfoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manager_projector_info);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.title.setText(mManager.getCurrentTelevoting().getTitle());
        mBinding.info.setText(getString(R.string.manager_projector_info_text, getString(R.string.app_name)));

        mBinding.continuar.setText(R.string.manager_projector_info_continue);
        // Calling finish right after opening the next screen leaves this page off the back stack,
        // so back from there doesn't return here.
        mBinding.continuar.setOnClickListener(view -> {
            Manager.managerWaitForParticipants(mContext);
            finish();
        });
    }

    /**
     * Returning true requests full-screen display from the base activity.
     */
    @Override
    protected boolean isFullscreen() {
        return true;
    }
}
