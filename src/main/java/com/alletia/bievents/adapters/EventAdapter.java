/*
 * Lists events sorted by start time, newest first. Each row has a date label coloured by event
 * type, a title, a background image, and a month header where the month changes. setItems copies
 * and sorts the events, redraws, and calls onNoData when the result is empty. Each row shows its
 * month header only if its month differs from the previous row's, so the headers depend on the
 * list being sorted.
 */
package com.alletia.bievents.adapters;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowEventBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    private final EventListener mListener;
    private final List<Event> mItems;
    /**
     * Passed to onEventClicked at tap time; changing it through setHistoric neither re-sorts nor
     * redraws.
     */
    private boolean mHistoric;

    public EventAdapter(List<Event> events, boolean historic, EventListener listener) {
        mListener = listener;
        mItems = new ArrayList<>();
        mHistoric = historic;
        // setItems runs inside the constructor, so onNoData may be called before construction
        // finishes and the listener must already be usable.
        setItems(events);
    }

    public void setItems(List<Event> events) {
        mItems.clear();
        mItems.addAll(events);
        if (mHistoric) {
            // Both branches order by getFirstDate descending, compared in whole seconds after
            // dividing by 1000. For events at 2000 and 5000, compare(first, second) returns 5 - 2
            // = 3, so the later event sorts first.
            Collections.sort(mItems,
                    (object1, object2) -> (int) (object2.getFirstDate() / 1000 - object1.getFirstDate() / 1000));
        } else {
            Collections.sort(mItems, (object1, object2) -> (int) (object2.getFirstDate() / 1000 - object1.getFirstDate() / 1000));
        }
        notifyDataSetChanged();
        // onNoData fires on every empty update, including the one made by the constructor.
        if (getItemCount() == 0) {
            mListener.onNoData();
        }
    }

    public void setHistoric(boolean historic) {
        this.mHistoric = historic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowEventBinding b =
                DataBindingUtil.inflate(layoutInflater, R.layout.row_event, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        Event event = holder.mItem;
        final RowEventBinding b = holder.binding;

        event.getMainPlace();

        b.card.setOnClickListener(view -> mListener.onEventClicked(holder.mItem, mHistoric));
        b.data.setText(event.getFormattedStartDate());
        // External events get the blue label, and every other type gets the green one.
        b.data.setBackgroundResource(
                (event.getType() == Event.Type.extern) ? R.drawable.blue_label : R.drawable.green_label);

        b.title.setText(event.getTitle());

        // Visibility follows the text just set, so an empty date or title is hidden.
        b.data.setVisibility(TextUtils.isEmpty(b.data.getText().toString()) ? View.GONE : View.VISIBLE);
        b.title.setVisibility(TextUtils.isEmpty(b.title.getText().toString()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(event.getUrlMainImg())) {
            b.background.setVisibility(View.VISIBLE);
            Log.d(getClass().getSimpleName(), String.format("Loading url: %s", event.getUrlMainImg()));

            Glide.with(b.background.getContext())
                    .load(DatamanagerMedEvents.addGlideHeaders(event.getUrlMainImg())).into(b.background);
        } else b.background.setVisibility(View.GONE);

        String month = getMes(position);
        // getMes(-1) returns "", so the first row always differs from its "previous" and shows its
        // month when that month parses. For example, months January, January, February show
        // headers on rows 0 and 2 only.
        if (!month.equalsIgnoreCase(getMes(position - 1))) {
            b.mes.setText(month);
            b.mes.setVisibility(View.VISIBLE);
        } else {
            b.mes.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the full month name in the default locale, taken from getDateStart. It returns ""
     * when the position is out of range or the date does not parse with the yyyyMMddhhmmss
     * pattern.
     */
    private String getMes(int position) {
        if (position >= 0 && mItems.size() > position) {
            Event item = mItems.get(position);
            try {
                Date date = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault()).parse(item.getDateStart());
                return new SimpleDateFormat("MMMM", Locale.getDefault()).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * Unlike setItems, this does not call onNoData.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public List<Event> getItems() {
        return mItems;
    }

    public interface EventListener {
        void onEventClicked(Event item, boolean historic);

        void onNoData();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowEventBinding binding;
        Event mItem;

        ViewHolder(RowEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
