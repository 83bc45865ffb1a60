/*
 * Shows televoting entries as rows with a title, type text and an optional "auto" marker, and
 * passes row clicks to the listener. setItems copies the given entries into the adapter's own list
 * and redraws every row.
 */
package com.alletia.bievents.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowTelevotingBinding;

import java.util.ArrayList;
import java.util.List;

public class TelevotingAdapter extends RecyclerView.Adapter<TelevotingAdapter.ViewHolder> {

    /**
     * Called for every row click, so it must be non-null by the time rows can be tapped.
     */
    private final TelevotingListener mListener;
    private final List<Televoting> mItems;

    //region CONSTRUCTORS
    public TelevotingAdapter(TelevotingListener listener) {
        mListener = listener;
        mItems = new ArrayList<>();
    }
    //endregion

    public void setItems(List<Televoting> items) {
        // Items are copied into the adapter's own list, so later changes to the caller's list have
        // no effect until setItems is called again.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowTelevotingBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_televoting, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mItems.get(position);

        holder.b.title.setText(holder.mItem.getTitle());
        holder.b.type.setText(holder.mItem.getTypeText());
        // GONE removes the marker's space for entries that are not automatic.
        holder.b.auto.setVisibility(holder.mItem.isAuto() ? View.VISIBLE : View.GONE);


        // The listener reads holder.mItem at click time, so a recycled holder reports the entry it
        // currently shows.
        holder.b.getRoot().setOnClickListener(view -> mListener.onTelevotingClicked(holder.mItem));


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the copied list and is empty until the first setItems call.
        return mItems.size();
    }

    //region HOLDER CLASS
    class ViewHolder extends RecyclerView.ViewHolder {

        final RowTelevotingBinding b;
        Televoting mItem;

        ViewHolder(RowTelevotingBinding v) {
            super(v.getRoot());
            b = v;
        }
    }
    //endregion

    //region INTERFACES
    public interface TelevotingListener {
        void onTelevotingClicked(Televoting televoting);
    }
    //endregion


}
