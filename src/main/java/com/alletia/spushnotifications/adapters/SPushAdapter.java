/*
 * Shows received push notifications in a RecyclerView. setItems copies the list in and refreshes,
 * onBindViewHolder fills each row through bindRow, and a tap hands the row's notification to the
 * listener. bindRow and its date formatting are static, so the list fragment's ListView adapter
 * fills the same row layout the same way.
 */
package com.alletia.spushnotifications.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.model.SModPushNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the received push notifications (message and date); reports the tapped one.
 */
public class SPushAdapter extends RecyclerView.Adapter<SPushAdapter.ViewHolder> {

    // the push server's date format
    private static final String DATE_FORMAT = "yyyyMMddHHmmss";

    private final Context mContext;
    /**
     * An owned copy, so the caller's list can change afterwards without affecting the rows until
     * setItems is called again.
     */
    private final List<SModPushNotification> mItems = new ArrayList<>();
    private final SModPushNotificationListener mListener;

    public SPushAdapter(Context context, SModPushNotificationListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setItems(List<SModPushNotification> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.row_spush_notification, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        bindRow(holder.itemView, holder.mItem);

        // Reads holder.mItem at tap time, so a recycled holder reports the item it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Fills a row_spush_notification row with a notification's message and date.
     */
    public static void bindRow(View row, SModPushNotification item) {
        ((TextView) row.findViewById(R.id.notificationMessage)).setText(item.getStrMessage());
        ((TextView) row.findViewById(R.id.notificationDate)).setText(formatDate(row.getContext(), item.getStrDate()));
    }

    /**
     * Parses the 14-character server stamp and shows it in the device's date format and then its
     * time format, joined by a space.
     */
    private static String formatDate(Context context, String strDate) {
        // Null or empty gives an empty date text.
        if (TextUtils.isEmpty(strDate)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(strDate);
            return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
        } catch (ParseException e) {
            // An unparseable value is shown as received rather than hiding the date.
            return strDate;
        }
    }

    public interface SModPushNotificationListener {
        void onClick(SModPushNotification item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder; the click listener reads it.
         */
        SModPushNotification mItem;

        ViewHolder(View row) {
            super(row);
        }
    }
}
