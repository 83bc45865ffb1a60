/*
 * Lists survey answers and shows a tick on those in the selection list, in either multi-select or
 * single-choice mode. In multi-select mode a click toggles the answer. In single mode a click
 * replaces the selection, refreshes the old and new rows, and then calls the listener. Callers can
 * preset the selection with setItemSelected or setItemsSelected and read it back through the
 * getters.
 */
package com.alletia.bievents.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowSurveyQuestionAnswerBinding;

import java.util.ArrayList;
import java.util.List;

public class RowSurveyAnswersAdapter extends RecyclerView.Adapter<RowSurveyAnswersAdapter.ViewHolder> {

    private List<Answer> mItems;
    /**
     * Membership is tested with contains, remove and indexOf, so Answer equality decides which
     * answers count as selected.
     */
    private List<Answer> mItemsSelecteds;

    private boolean selectMultiple;
    private RowSurveyListener rowSurveyListener;

    private int uniquePosition = -1;

    //region CONSTRUCTORS
    public RowSurveyAnswersAdapter(List<Answer> items, boolean selectMultiple, RowSurveyListener listener) {
        mItems = items;
        mItemsSelecteds = new ArrayList<>();
        this.selectMultiple = selectMultiple;
        rowSurveyListener = listener;
    }
    //endregion

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSurveyQuestionAnswerBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_survey_question_answer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mItems.get(position);

        final Answer answer = holder.mItem;

        RowSurveyQuestionAnswerBinding b = holder.b;

        b.text.setVisibility(View.VISIBLE);
        b.dividerBottom.setVisibility(View.VISIBLE);

        //region TEXT
        b.text.setText(answer.getDesc());

        // INVISIBLE keeps the tick's space, so rows stay aligned whether or not they are ticked.
        b.tick.setVisibility(mItemsSelecteds.contains(answer) ? View.VISIBLE : View.INVISIBLE);
        //endregion

        b.getRoot().setOnClickListener(view -> applySelection(position, answer));
    }

    /**
     * The position comes from the click listener set at bind time, so it is the position the row
     * had when it was last bound.
     */
    private void applySelection(int position, Answer item) {
        if (selectMultiple) {
            if (mItemsSelecteds.contains(item)) {
                mItemsSelecteds.remove(item);
            } else {
                mItemsSelecteds.add(item);
            }
            notifyItemChanged(position);
        } else {
            // Clicking the already-selected answer in single mode leaves the selection unchanged,
            // but the listener is still called below.
            if (!mItemsSelecteds.contains(item)) {
                for (Answer selected : mItemsSelecteds) {
                    // Rows of previously selected answers are found by value. A selected answer
                    // that is not in mItems gives -1 and is skipped.
                    int previous = mItems.indexOf(selected);
                    if (previous >= 0) {
                        notifyItemChanged(previous);
                    }
                }
                uniquePosition = position;
                // Rows are refreshed before the list is replaced. The adapter only redraws after
                // this method returns, so the old rows still lose their tick.
                notifyItemChanged(uniquePosition);
                mItemsSelecteds.clear();
                mItemsSelecteds.add(item);
            }

            rowSurveyListener.onUniqueSelected();
        }
    }

    /**
     * Nothing is redrawn here, so bound rows keep their old ticks until they are rebound.
     */
    public void setItemSelected(Answer item) {
        mItemsSelecteds.clear();
        mItemsSelecteds.add(item);
    }


    public void setItemsSelected(ArrayList<Answer> items) {
        // The caller's list object itself is stored, so later changes to it by either side are
        // shared.
        mItemsSelecteds = items;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public Answer getItemSelected(int pos) {
        // An out-of-range index returns a new empty Answer rather than null.
        if (mItemsSelecteds.size() > pos) {
            return mItemsSelecteds.get(pos);
        } else {
            return new Answer();
        }
    }

    public ArrayList<Answer> getItemsSelecteds() {
        // Returns a copy, so callers can change it without affecting the selection.
        return new ArrayList<>(mItemsSelecteds);
    }

    public List<Answer> getItems() {
        return mItems;
    }

    //region HOLDER CLASS
    class ViewHolder extends RecyclerView.ViewHolder {

        final RowSurveyQuestionAnswerBinding b;
        Answer                               mItem;

        ViewHolder(RowSurveyQuestionAnswerBinding v) {
            super(v.getRoot());
            b = v;
        }
    }
    //endregion

    public boolean thereIsSomeSelected() {
        return mItemsSelecteds.size() > 0;
    }

    public interface RowSurveyListener {
        void onUniqueSelected();
    }
}
