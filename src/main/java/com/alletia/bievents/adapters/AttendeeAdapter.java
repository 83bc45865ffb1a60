/*
 * Shows attendees in a RecyclerView, one card per attendee, and reports card taps to the listener
 * given at construction. setItems copies the given list into an internal one and redraws every
 * row. Each row's content is drawn by the Attendee itself through paint.
 */
package com.alletia.bievents.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowAttendeeBinding;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.ViewHolder> {
    /**
     * This is the adapter's own copy, so later changes to the list passed to setItems do not reach
     * the adapter.
     */
    private final List<Attendee> mItems = new ArrayList<>();
    private final AttendeeListener mListener;

    public AttendeeAdapter(AttendeeListener listener) {
        mListener = listener;
    }

    public void setItems(List<Attendee> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowAttendeeBinding b =
                DataBindingUtil.inflate(layoutInflater, R.layout.row_attendee, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        final RowAttendeeBinding b = holder.binding;

        // The Attendee fills the row's views itself; the second argument is passed through as is.
        holder.mItem.paint(b, true);

        // holder.mItem is read at tap time, so a recycled holder reports the attendee it was last
        // bound to.
        b.card.setOnClickListener(view -> mListener.onAttendeeClicked(holder.mItem));
    }

    public interface AttendeeListener {
        void onAttendeeClicked(Attendee item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowAttendeeBinding binding;
        Attendee mItem;

        ViewHolder(RowAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
