/*
 * Shows five question filters as tappable rows and tracks which ones are ticked in a map keyed by
 * filter. setCheckedItems seeds that map from a caller's list, and row clicks update it so that
 * choosing "all" clears every other filter, while ticking any other filter unticks "all".
 * getCheckedItems turns the map back into a list of enum names.
 */
package com.alletia.bievents.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowQuestionFilterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionFilterAdapter extends RecyclerView.Adapter<QuestionFilterAdapter.ViewHolder> {

    /**
     * Row order is fixed by the constructors, with "all" at position 0; the click handler relies
     * on this when it refreshes row 0.
     */
    private final List<QAQuestion.QuestionFilter>            mItems;
    /**
     * After setCheckedItems runs, this map has an entry for every filter in mItems. Binding and
     * getCheckedItems unbox its values, so each filter needs a key here.
     */
    private final HashMap<QAQuestion.QuestionFilter, Boolean> mChecked;

    //region CONSTRUCTORS
    public QuestionFilterAdapter() {
        mItems = new ArrayList<>();
        mItems.add(QAQuestion.QuestionFilter.all);
        mItems.add(QAQuestion.QuestionFilter.mine);
        mItems.add(QAQuestion.QuestionFilter.answered);
        mItems.add(QAQuestion.QuestionFilter.notanswered);
        mItems.add(QAQuestion.QuestionFilter.pending);
        mChecked = new HashMap<>();
        // Passing null ticks only "all".
        setCheckedItems(null);
    }

    public QuestionFilterAdapter(List<QAQuestion.QuestionFilter> checkedItems) {
        mItems = new ArrayList<>();
        mItems.add(QAQuestion.QuestionFilter.all);
        mItems.add(QAQuestion.QuestionFilter.mine);
        mItems.add(QAQuestion.QuestionFilter.answered);
        mItems.add(QAQuestion.QuestionFilter.notanswered);
        mItems.add(QAQuestion.QuestionFilter.pending);
        mChecked = new HashMap<>();
        setCheckedItems(checkedItems);
    }
    //endregion

    public void setCheckedItems(List<QAQuestion.QuestionFilter> values) {
        mChecked.clear();
        for (QAQuestion.QuestionFilter item : mItems) {
            // Every filter gets an explicit true or false, so later lookups never find a missing
            // key. Duplicates in values have no extra effect.
            mChecked.put(item, values != null && values.contains(item));
        }
        // With null or an empty list, "all" is forced on. For example, setCheckedItems(empty list)
        // leaves only the "all" row ticked. A list holding both "all" and "mine" keeps both
        // ticked.
        if (values == null || values.isEmpty()) {
            mChecked.put(QAQuestion.QuestionFilter.all, true);
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowQuestionFilterBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_question_filter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.mItem = mItems.get(position);

        switch (holder.mItem) {
            case mine:
                holder.b.name.setText(R.string.qa_filter_mine);
                break;
            case answered:
                holder.b.name.setText(R.string.qa_filter_answered);
                break;
            case notanswered:
                holder.b.name.setText(R.string.qa_filter_notanswered);
                break;
            case pending:
                holder.b.name.setText(R.string.qa_filter_pending);
                break;
            case all:
                holder.b.name.setText(R.string.qa_filter_all);
                break;
        }
        // The tick shows only for filters whose map value is true.
        holder.b.checked.setVisibility(mChecked.get(holder.mItem) ? View.VISIBLE : View.GONE);

        // The listener reads holder.mItem when the click happens, not when it was set up, so a
        // recycled holder toggles the filter it currently shows.
        holder.b.getRoot().setOnClickListener(v -> {
            if (holder.mItem == QAQuestion.QuestionFilter.all) {
                mChecked.put(QAQuestion.QuestionFilter.all, true);
                mChecked.put(QAQuestion.QuestionFilter.mine, false);
                mChecked.put(QAQuestion.QuestionFilter.answered, false);
                mChecked.put(QAQuestion.QuestionFilter.notanswered, false);
                mChecked.put(QAQuestion.QuestionFilter.pending, false);
                // Choosing "all" resets every other filter, so every row is redrawn.
                notifyItemRangeChanged(0, mItems.size());
            } else {
                // Any other filter flips its own state.
                mChecked.put(holder.mItem, !mChecked.get(holder.mItem));
                // Only turning a filter on clears "all". Turning off the last ticked filter leaves
                // nothing ticked, and getCheckedItems then returns an empty list.
                if (mChecked.get(holder.mItem)) {
                    mChecked.put(QAQuestion.QuestionFilter.all, false);
                    notifyItemChanged(0);
                }
                // getAdapterPosition gives the holder's current position rather than the one it
                // was bound at.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    //region HOLDER CLASS
    class ViewHolder extends RecyclerView.ViewHolder {

        final RowQuestionFilterBinding b;
        QAQuestion.QuestionFilter mItem;

        ViewHolder(RowQuestionFilterBinding v) {
            super(v.getRoot());
            b = v;
        }
    }
    //endregion

    public ArrayList<String> getCheckedItems() {
        ArrayList<String> list = new ArrayList<>();
        // The result follows HashMap iteration order, not row order.
        for (QAQuestion.QuestionFilter k : mChecked.keySet()) {
            if (mChecked.get(k)) {
                list.add(k.name());
            }
        }
        return list;
    }

}
