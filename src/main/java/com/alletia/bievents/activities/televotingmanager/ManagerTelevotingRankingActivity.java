/*
 * Full-screen manager leaderboard shown between questions. It requests the ranking, hides the
 * loader and then fills and animates up to four rows. An empty ranking skips straight to
 * continuar. continuar closes the screen on the last question; otherwise it asks the server to
 * advance and opens the question screen again on success. Every failure offers a retry or a cancel
 * that finishes the screen.
 */
package com.alletia.bievents.activities.televotingmanager;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.objects.Loading;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingManagerActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityManagerTelevotingRankingBinding;
import com.alletia.medevents.databinding.RankingRowBinding;

import java.util.ArrayList;
import java.util.List;

public class ManagerTelevotingRankingActivity extends METelevotingManagerActivity {

    private ActivityManagerTelevotingRankingBinding mBinding;
    private Loading mLoading;

    @Override
    protected boolean isFullscreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manager_televoting_ranking);
        mLoading = new Loading(mBinding.loading);

        // The ranking block stays hidden until data arrives; the rows are INVISIBLE rather than
        // GONE, so they keep their layout space.
        mBinding.ranking.setVisibility(View.GONE);
        mBinding.firstRow.getRoot().setVisibility(View.INVISIBLE);
        mBinding.secondRow.getRoot().setVisibility(View.INVISIBLE);
        mBinding.thirdRow.getRoot().setVisibility(View.INVISIBLE);
        mBinding.fourthRow.getRoot().setVisibility(View.INVISIBLE);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.continuar.setOnClickListener(v -> continuar());

        mLoading.show(false);
        doShowRanking();
    }

    private void doShowRanking() {
        mManager.managerShowRanking(this, new DatamanagerMedEvents.ManagerTelevotingShowRankingListener() {
            @Override
            public void onReceived(List<Ranking> rankingList) {
                mLoading.hide(true);
                // Rows are filled 300 ms after the loader starts hiding.
                mBinding.getRoot().postDelayed(() -> paintRanking(rankingList), 300);
            }

            @Override
            public void onError(String errorMessage) {
                showErrorMessage(errorMessage, getString(R.string.manager_retry), view -> doShowRanking(), getString(R.string.manager_cancel), view -> finish());
            }
        });
    }

    /**
     * Only the first four entries are shown; each row is filled only when the list is long enough
     * to reach it.
     */
    private void paintRanking(List<Ranking> rankingList) {
        anima(mBinding.getRoot(), 250);

        if (rankingList.size() > 0) {
            paintPlayer(mBinding.firstRow, rankingList.get(0));
            if (rankingList.size() > 1) {
                paintPlayer(mBinding.secondRow, rankingList.get(1));
                if (rankingList.size() > 2) {
                    paintPlayer(mBinding.thirdRow, rankingList.get(2));
                    if (rankingList.size() > 3) {
                        paintPlayer(mBinding.fourthRow, rankingList.get(3));
                    }
                }
            }

            mBinding.ranking.setVisibility(View.VISIBLE);

            // Bars are animated 300 ms after the block becomes visible, once the rows have real
            // widths, and all animators start together.
            mBinding.ranking.postDelayed(() -> {

                List<ValueAnimator> animators = new ArrayList<>();

                if (rankingList.size() > 0) {

                    animators.add(animatePlayer(mBinding.firstRow, rankingList.get(0)));
                    if (rankingList.size() > 1) {

                        animators.add(animatePlayer(mBinding.secondRow, rankingList.get(1)));
                        if (rankingList.size() > 2) {

                            animators.add(animatePlayer(mBinding.thirdRow, rankingList.get(2)));
                            if (rankingList.size() > 3) {

                                animators.add(animatePlayer(mBinding.fourthRow, rankingList.get(3)));
                            }
                        }
                    }
                }

                for (int i = 0, count = animators.size(); i < count; i++) {
                    animators.get(i).start();
                }

            }, 300);

        } else {
            continuar();
        }
    }

    /**
     * Multiplying before dividing keeps integer precision: a 400 px container and a stat of 75
     * give 400*25/100 = 100 px. The bar animates from its current width over 2 s.
     */
    private ValueAnimator animatePlayer(RankingRowBinding rowBinding, Ranking ranking) {
        // The bar covers the part of the container not reached by the player's stat
        int width = (rowBinding.barContainer.getWidth() * (100 - ranking.getStat())) / 100;
        ValueAnimator animator = ValueAnimator.ofInt(rowBinding.bar.getWidth(), width);
        animator.setDuration(2000);
        animator.addUpdateListener(animation -> {
            rowBinding.bar.getLayoutParams().width = (int) animation.getAnimatedValue();
            rowBinding.bar.requestLayout();
        });
        return animator;
    }

    /**
     * Fills one row with the alias, the stat as a percentage and an icon chosen from the evolution
     * value.
     */
    private void paintPlayer(RankingRowBinding rowBinding, Ranking ranking) {
        rowBinding.getRoot().setVisibility(View.VISIBLE);
        rowBinding.name.setText(ranking.getAlias());
        rowBinding.percent.setText(ranking.getStat() + "%");

        int resId = -1;
        switch (ranking.getEvolution()) {
            case up: {
                resId = R.drawable.up;
                break;
            }
            case down: {
                resId = R.drawable.down;
                break;
            }
            case same: {
                resId = R.drawable.stay;
                break;
            }
        }
        rowBinding.change.setImageResource(resId);
    }

    /**
     * On the last question the screen just closes; otherwise the button is replaced by a spinner
     * while the server advances.
     */
    private void continuar() {
        if (mManager.isLastQuestion()) autoClose();
        else {
            anima(mBinding.getRoot());
            mBinding.continuar.setVisibility(View.INVISIBLE);
            mBinding.progressContinuar.setVisibility(View.VISIBLE);
            mManager.managerShowNextQuestion(this, new DatamanagerMedEvents.SimpleListener() {
                @Override
                public void onSuccess() {
                    autoClose();
                    // The question screen opens only while the current index is still below the
                    // question count.
                    if (mManager.getCurrentQuestionIndex() < mManager.getNumQuestions()) {
                        Manager.managerShowQuestion(mContext);
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    // Brings back the button before the error dialog so the user can retry by hand
                    // as well.
                    anima(mBinding.getRoot());
                    mBinding.continuar.setVisibility(View.VISIBLE);
                    mBinding.progressContinuar.setVisibility(View.GONE);
                    showErrorMessage(errorMessage, getString(R.string.manager_retry), view -> continuar(), getString(R.string.manager_cancel), view -> finish());
                }
            });
        }
    }
}
