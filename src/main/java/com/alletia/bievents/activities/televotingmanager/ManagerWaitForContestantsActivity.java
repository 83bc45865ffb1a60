/*
 * Holds the manager on a waiting screen that shows how many contestants have joined, then starts
 * the televoting. startWait asks mManager to wait for participants and updates the counters on
 * each onReceived. onDestroy stops that wait. Pressing start sets the televoting status to
 * started; on success the question screen opens and this one finishes, on failure waiting starts
 * again.
 */
package com.alletia.bievents.activities.televotingmanager;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.objects.Loading;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingManagerActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityManagerWaitForContestantsBinding;

public class ManagerWaitForContestantsActivity extends METelevotingManagerActivity {

    private ActivityManagerWaitForContestantsBinding mBinding;
    private Loading mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manager_wait_for_contestants);
        mLoading = new Loading(mBinding.loading);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.start.setOnClickListener(this::startTelevoting);

        startWait();
    }

    private void startWait() {
        mBinding.progress.setVisibility(View.GONE);
        mBinding.start.setVisibility(View.INVISIBLE);
        mLoading.show(false);

        mManager.managerWaitForParticipants(this, new DatamanagerMedEvents.ManagerTelevotingWaitForParticipantsListener() {
            @Override
            public void onReceived(int idTelevoting, int cantidad, int inscritos) {
                // The overlay being visible marks the first update: it fades out, the start button
                // fades in, and the inscrits counter animates 500 ms later. Later updates skip the
                // fades and animate straight away.
                if(mBinding.capa.getVisibility() == View.VISIBLE) {
                    mBinding.max.setText(Integer.toString(inscritos));
                    mBinding.capa.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out));
                    mBinding.capa.setVisibility(View.GONE);
                    mBinding.start.setVisibility(View.VISIBLE);
                    mBinding.start.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));

                    mBinding.getRoot().postDelayed(() -> {
                        changeNumber(mBinding.inscrits, cantidad);
                    }, 500);
                } else {
                    mBinding.max.setText(Integer.toString(inscritos));
                    mBinding.start.setVisibility(View.VISIBLE);
                    changeNumber(mBinding.inscrits, cantidad);
                    // max already holds inscritos from the line above, so changeNumber finds the
                    // values equal and runs no animation.
                    changeNumber(mBinding.max, inscritos);
                }
            }

            @Override
            public void onError(String error) {
                showErrorMessage(error, getString(R.string.manager_retry), view -> startWait(), getString(R.string.manager_cancel), view -> finish());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The participant wait is stopped before the activity is torn down, so its listener no
        // longer updates these views.
        mManager.stopWaitForParticipants();
        super.onDestroy();
    }

    /**
     * Counts the TextView from its shown number to cantidad over 2 seconds at a steady rate, for
     * example 3 to 7. Its text must parse as an int, or parseInt throws. Equal values start no
     * animation.
     */
    private void changeNumber(final TextView numberV, final int cantidad) {
        int numberN = Integer.parseInt(numberV.getText().toString());
        if (numberN != cantidad) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(numberN, cantidad);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(animation -> numberV.setText(animation.getAnimatedValue().toString()));
            valueAnimator.start();
        }
    }

    private void startTelevoting(View view) {
        anima(mBinding.getRoot());
        // The loading view is swapped for the progress spinner and the start button is hidden, so
        // start cannot be pressed again while the status change runs.
        mBinding.loading.getRoot().setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.VISIBLE);
        mBinding.start.setVisibility(View.INVISIBLE);

        mManager.managerChangeStatus(this, Televoting.TelevotingStatus.started, new DatamanagerMedEvents.SimpleListener() {
            @Override
            public void onSuccess() {
                Manager.managerShowQuestion(mContext);
                finish();
            }

            @Override
            public void onError(String error) {
                anima(mBinding.getRoot());
                showErrorMessage(error);
                // On failure the error is shown and waiting restarts, which hides the spinner and
                // start button and shows the loading indicator again.
                startWait();
            }
        });
    }

    @Override
    protected boolean isFullscreen() {
        return true;
    }

}
