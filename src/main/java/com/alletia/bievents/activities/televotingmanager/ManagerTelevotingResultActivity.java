/*
 * Shows the televoting results for the manager's current question and lets the manager move to the
 * ranking screen or the next question. onCreate hides the result panel and all four rows, then
 * doShowResult fetches the results through mManager. Any answer of the question missing from the
 * results is appended, and the list goes to paintResult. paintResult fills up to four rows in list
 * order, then starts one bar animation per row. continuar picks the next screen from the
 * televoting's ranking flag, the current question and whether it is the last one.
 */
package com.alletia.bievents.activities.televotingmanager;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.objects.Loading;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingManagerActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityManagerTelevotingResultBinding;
import com.alletia.medevents.databinding.RankingRowBinding;

import java.util.ArrayList;
import java.util.List;

public class ManagerTelevotingResultActivity extends METelevotingManagerActivity {

    private ActivityManagerTelevotingResultBinding mBinding;
    private Loading mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manager_televoting_result);
        mLoading = new Loading(mBinding.loading);

        // Everything starts hidden, so paintResult can reveal only the rows that get data; rows
        // with no matching result stay invisible.
        mBinding.result.setVisibility(View.GONE);
        mBinding.firstRow.getRoot().setVisibility(View.INVISIBLE);
        mBinding.secondRow.getRoot().setVisibility(View.INVISIBLE);
        mBinding.thirdRow.getRoot().setVisibility(View.INVISIBLE);
        mBinding.fourthRow.getRoot().setVisibility(View.INVISIBLE);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.continuar.setOnClickListener(view -> continuar());

        // The loading indicator stays up until onReceived hides it; on error it is not hidden
        // here, and retry calls doShowResult again.
        mLoading.show(false);
        doShowResult();
    }

    private void doShowResult() {
        mManager.managerShowResult(this, new DatamanagerMedEvents.ManagerTelevotingShowResultListener() {
            @Override
            public void onReceived(List<Result> result) {
                mLoading.hide(true);

                // Pads the server list so every answer of the question gets a row, even with no
                // votes: an answer id absent from the result gets a new Result for that answer and
                // question, appended after the received ones. The inner loop stops at the first
                // match, so duplicate ids in the result add nothing.
                for(int i = 0; i < mManager.getQuestion().getArrayAnswer().size(); i++) {
                    final int idAnswer = mManager.getQuestion().getArrayAnswer().get(i).getId();
                    boolean resultado = false;
                    for(int j = 0; j < result.size() && resultado == false; j++) {
                        if(result.get(j).getIdAnswer() == idAnswer) {
                            // Resultado encontrado
                            resultado = true;
                        }
                    }

                    if(!resultado) {
                        result.add(new Result(idAnswer, mManager.getQuestion().getId()));
                    }
                }

                // Painting is put off 300 ms after the loading indicator starts hiding.
                mBinding.getRoot().postDelayed(() -> paintResult(result), 300);
            }

            @Override
            public void onError(String error) {
                showErrorMessage(error, getString(R.string.manager_retry), view -> doShowResult(), getString(R.string.manager_cancel), view -> finish());
            }
        });
    }

    private void paintResult(List<Result> result) {
        anima(mBinding.getRoot(), 250);

        // Only the first four entries are shown, one per fixed row; any fifth or later result,
        // received or padded, is never painted.
        if(result.size() > 0) {
            paintPlayer(mBinding.firstRow, result.get(0), 0);
            if(result.size() > 1) {
                paintPlayer(mBinding.secondRow, result.get(1), 1);
                if(result.size() > 2) {
                    paintPlayer(mBinding.thirdRow, result.get(2), 2);
                    if(result.size() > 3) {
                        paintPlayer(mBinding.fourthRow, result.get(3), 3);
                    }
                }
            }
        }

        mBinding.result.setVisibility(View.VISIBLE);
        // The bars are built only after the panel is visible and 300 ms have passed, because
        // animatePlayer reads view widths, which are zero until the views have been laid out.
        mBinding.result.postDelayed(() -> {
            List<ValueAnimator> listAnimators = new ArrayList<>();
            if(result.size() > 0) {
                listAnimators.add(animatePlayer(mBinding.firstRow, result.get(0)));
                if(result.size() > 1) {
                    listAnimators.add(animatePlayer(mBinding.secondRow, result.get(1)));
                    if(result.size() > 2) {
                        listAnimators.add(animatePlayer(mBinding.thirdRow, result.get(2)));
                        if(result.size() > 3) {
                            listAnimators.add(animatePlayer(mBinding.fourthRow, result.get(3)));
                        }
                    }
                }
            }

            for(int i = 0; i < listAnimators.size(); i++) {
                listAnimators.get(i).start();
            }
        }, 300);
    }

    /**
     * Builds, but does not start, a 2-second animation of the bar's width from its current width
     * to the container width times (100 - stat) / 100, so a higher stat gives a shorter bar.
     * Example: container 400 px, stat 30, 400 * 70 / 100 = 280 px. Integer division truncates: 333
     * px with stat 50 gives 166.
     */
    private ValueAnimator animatePlayer(RankingRowBinding binding, Result result) {
        int altura = binding.barContainer.getWidth();
        int valor = 100 - result.getStat();
        int value = (altura * valor) / 100;

        ValueAnimator animator = ValueAnimator.ofInt(binding.bar.getWidth(), value);
        animator.setDuration(2000);
        animator.addUpdateListener(valueAnimator -> {
            // Each frame writes the width into the existing layout params and requests a new
            // layout pass so the change is drawn.
            binding.bar.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
            binding.bar.requestLayout();
        });

        return animator;
    }

    /**
     * Shows the row and writes the answer title, or the default label with the 1-based row number
     * when the title is empty. Any exception in the lookup is logged and leaves the name text as
     * it was, while the percent is still written.
     */
    private void paintPlayer(RankingRowBinding binding, Result result, int row) {
        binding.getRoot().setVisibility(View.VISIBLE);

        try {
            String answer = mManager.getQuestion().getAnswer(result.getIdAnswer()).getTitle();
            if(!TextUtils.isEmpty(answer)) {
                binding.name.setText(answer);
            } else {
                binding.name.setText(getString(R.string.manager_televoting_result_default, (row + 1)));
            }
        } catch (Exception e) {
            elog(e);
        }

        binding.percent.setText(result.getStat() + "%");
        binding.change.setVisibility(View.GONE);
    }

    private void continuar() {
        // The ranking screen is chosen only when the televoting has a ranking and a question is
        // set; otherwise the flow advances to the next question or closes.
        if(mManager.getCurrentTelevoting().isHasRanking() && mManager.getQuestion() != null) {
            Manager.managerRankingTelevoting(this);
        } else {
            // No hay ranking o no hay pregunta vigente
            // Siguiente pregunta
            if(mManager.isLastQuestion()) {
                autoClose();
            } else {
                anima(mBinding.getRoot());
                mBinding.continuar.setVisibility(View.INVISIBLE);
                // The button is hidden while the request runs, so it cannot be pressed twice;
                // onError restores it.
                mBinding.progressContinuar.setVisibility(View.VISIBLE);

                mManager.managerShowNextQuestion(this, new DatamanagerMedEvents.SimpleListener() {
                    @Override
                    public void onSuccess() {
                        autoClose();

                        // Si no hemos llegado al final mostramos la siguiente pregunta.
                        if(mManager.getCurrentQuestionIndex() < mManager.getNumQuestions()) {
                            // A new question screen opens only while the current index is still
                            // below the number of questions.
                            Manager.managerShowQuestion(mContext);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        anima(mBinding.getRoot());
                        mBinding.continuar.setVisibility(View.VISIBLE);
                        mBinding.progressContinuar.setVisibility(View.GONE);

                        showErrorMessage(error, getString(R.string.manager_retry), view -> continuar(), getString(R.string.manager_cancel), view -> finish());
                    }
                });
            }
        }
    }

    @Override
    protected boolean isFullscreen() {
        return true;
    }
}
