/*
 * Lists attendees in compact rows with name, job title, a checked-in mark and a round thumbnail,
 * and can filter them by name. Two lists are kept: mItems holds everything and mFilteredItems
 * holds what is shown. Each change goes through search(), which rebuilds the shown list from the
 * full one using the last query and then redraws all rows. The full list is the very list passed
 * to the constructor, so setItems also changes the caller's list.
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
import com.alletia.medevents.databinding.RowAttendeeSmallBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapterSmall extends RecyclerView.Adapter<AttendeeAdapterSmall.ViewHolder> {
    private final List<Attendee> mItems;
    private final List<Attendee> mFilteredItems;
    private final AttendeeListener mListener;
    /**
     * Holds the last query; null or empty means no filter. It is kept so that setItems applies it
     * again to new data.
     */
    private String query = null;

    public AttendeeAdapterSmall(List<Attendee> items, AttendeeListener listener) {
        mItems = items;
        mListener = listener;
        mFilteredItems = new ArrayList<>();
        // Starts unfiltered, since no query has been set yet.
        mFilteredItems.addAll(mItems);
    }

    public void setItems(List<Attendee> items) {
        mItems.clear();
        if (!items.isEmpty()) {
            mItems.addAll(items);
        }
        // Applies the stored query again so that new data shows up already filtered.
        search();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowAttendeeSmallBinding b =
                DataBindingUtil.inflate(layoutInflater, R.layout.row_attendee_small, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return mFilteredItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mFilteredItems.get(position);
        final RowAttendeeSmallBinding b = holder.binding;

        // Empty or null fields are set to GONE, so the row closes up instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(holder.mItem.getName())) {
            b.name.setVisibility(View.GONE);
        } else {
            b.name.setVisibility(View.VISIBLE);
            b.name.setText(holder.mItem.getName());
        }
        if (TextUtils.isEmpty(holder.mItem.getJobTitle())) {
            b.job.setVisibility(View.GONE);
        } else {
            b.job.setVisibility(View.VISIBLE);
            b.job.setText(holder.mItem.getJobTitle());
        }
        // The checked-in mark is shown only for attendees who have checked in.
        b.confirmed.setVisibility(holder.mItem.isHasCheckedIn() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(holder.mItem.getUrlThumb())) {
            b.avatar.setVisibility(View.VISIBLE);
            // The URL goes through addGlideHeaders before loading, and circleCrop makes the avatar
            // round.
            Glide.with(b.avatar).load(DatamanagerMedEvents.addGlideHeaders(holder.mItem.getUrlThumb()))
                    .apply(new RequestOptions().circleCrop())
                    .into(b.avatar);
        } else {
            b.avatar.setVisibility(View.GONE);
        }

        b.getRoot().setOnClickListener(view -> mListener.onAttendeeClicked(holder.mItem));
    }

    /**
     * Rebuilds mFilteredItems from scratch, matching only the name through
     * SFragmentActivity.matchesAnd. A full notifyDataSetChanged follows because rows may appear or
     * vanish anywhere in the list.
     */
    private void search() {
        mFilteredItems.clear();
        if (TextUtils.isEmpty(query)) {
            mFilteredItems.addAll(mItems);
        } else {
            for (Attendee attendee : mItems) {
                if (SFragmentActivity.matchesAnd(attendee.getName(), query)) {
                    mFilteredItems.add(attendee);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The query is stored first, so later setItems calls keep the same filter.
     */
    public void search(String query) {
        this.query = query;
        search();
    }

    public interface AttendeeListener {
        void onAttendeeClicked(Attendee item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowAttendeeSmallBinding binding;
        Attendee mItem;

        ViewHolder(RowAttendeeSmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
