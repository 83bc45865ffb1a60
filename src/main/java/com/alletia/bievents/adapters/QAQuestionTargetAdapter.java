/*
 * Lists attendees with name, job title and round thumbnail, checking the one whose id matches a
 * selected id. A row click reports to the listener either that attendee's id, or 0 when the
 * attendee already selected is tapped, so 0 stands for clearing the choice; the adapter itself
 * keeps the selected id it was constructed with.
 */
package com.alletia.bievents.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowTargetBinding;

import java.util.ArrayList;
import java.util.List;

public class QAQuestionTargetAdapter extends RecyclerView.Adapter<QAQuestionTargetAdapter.ViewHolder> {

    private final List<Attendee> mItems;
    /**
     * Id of the attendee drawn with the check mark; 0 is what a click sends to clear the choice.
     */
    private int mSelectedId = 0;
    private TargetSelectedListener mListener;

    public QAQuestionTargetAdapter(int selected, TargetSelectedListener listener) {
        mItems = new ArrayList<>();
        mSelectedId = selected;
        mListener = listener;
    }

    public void setItems(List<Attendee> items) {
        mItems.clear();
        // Copies the given attendees and redraws every row.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public QAQuestionTargetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowTargetBinding binder = DataBindingUtil.inflate(inflater, R.layout.row_target, parent, false);
        return new QAQuestionTargetAdapter.ViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(final QAQuestionTargetAdapter.ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        holder.b.name.setText(holder.mItem.getName());
        holder.b.job.setText(holder.mItem.getJobTitle());

        if (!TextUtils.isEmpty(holder.mItem.getUrlThumb())) {
            holder.b.image.setVisibility(View.VISIBLE);
            Glide.with(holder.b.image)
                    .load(DatamanagerMedEvents.addGlideHeaders(holder.mItem.getUrlThumb()))
                    .apply(new RequestOptions().circleCrop())
                    .into(holder.b.image);
        } else {
            // INVISIBLE keeps the text aligned with rows that have a thumbnail.
            holder.b.image.setVisibility(View.INVISIBLE);
        }

        holder.b.checked.setVisibility(holder.mItem.getId() == mSelectedId ? View.VISIBLE : View.INVISIBLE);

        holder.b.getRoot().setOnClickListener(view -> {
            // Tapping attendee 12 while 12 is selected sends 0; tapping it while 7 is selected
            // sends 12.
            mListener.onSelectionChanged((holder.mItem.getId() == mSelectedId ? 0 : holder.mItem.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<Attendee> getItems() {
        // Returns the internal list itself, so changes made through it are not followed by any
        // notification.
        return mItems;
    }

    public interface TargetSelectedListener {
        void onSelectionChanged(int id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowTargetBinding b;
        Attendee mItem;

        ViewHolder(RowTargetBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
