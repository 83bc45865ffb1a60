/*
 * Shows chat messages in a RecyclerView, newest at index 0, choosing per row between an
 * own-message and an other-party layout by comparing each sender id with the id given at
 * construction. Each row hides its time and date header when they equal a neighbouring row's, so
 * binding depends on adjacent messages and insertions at the top also rebind the next row. Dates
 * render as the localized today or yesterday strings, otherwise with a localized pattern. Row
 * clicks go to a single listener with no arguments.
 */
package com.alletia.bievents.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowChatBinding;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private final List<Message> mItems;
    /**
     * Avatar address shown beside other-party messages; empty or null hides the avatar.
     */
    private final String urlThumb;
    /**
     * Sender id that selects the other-party layout in isOther.
     */
    private final int id;
    private final ChatListener listener;
    private final String dateFormat;
    private final String today;
    private final String yesterday;

    public MessageAdapter(Context context, String urlThumb, int id, ChatListener listener) {
        this.urlThumb = urlThumb;
        this.id = id;
        dateFormat = context.getString(R.string.chat_date_format);
        today = context.getString(R.string.chat_today);
        yesterday = context.getString(R.string.chat_yesterday);
        mItems = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowChatBinding binder = DataBindingUtil.inflate(inflater, R.layout.row_chat, parent, false);
        return new ViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(final MessageAdapter.ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        // The time is compared with the row at position - 1 and the date with the row at position
        // + 1; an out-of-range neighbour gives an empty string, so row 0 always shows its time and
        // the last row always shows its header.
        String time = getItemTime(position);
        String previousTime = getItemTime(position - 1);
        String date = getItemDate(position);
        String previousDate = getItemDate(position + 1);
        boolean isOther = isOther(position);
        if (!isOther) {
            holder.b.avatar.setVisibility(View.GONE);
            holder.b.theirChat.setVisibility(View.GONE);
            holder.b.theirMessage.setVisibility(View.GONE);
            holder.b.theirTime.setVisibility(View.GONE);

            holder.b.myChat.setVisibility(View.VISIBLE);
            holder.b.myMessage.setVisibility(View.VISIBLE);
            holder.b.myTime.setVisibility(View.VISIBLE);

            holder.b.myMessage.setText(holder.mItem.getMessage());
            holder.b.myTime.setText(time);
            // If rows 0 and 1 are both at 14:05, row 0 shows the time and row 1 hides it.
            holder.b.myTime.setVisibility(time.equalsIgnoreCase(previousTime) ? View.GONE : View.VISIBLE);
        } else {
            holder.b.myChat.setVisibility(View.GONE);
            holder.b.myMessage.setVisibility(View.GONE);
            holder.b.myTime.setVisibility(View.GONE);

            holder.b.avatar.setVisibility(View.VISIBLE);
            holder.b.theirChat.setVisibility(View.VISIBLE);
            holder.b.theirMessage.setVisibility(View.VISIBLE);
            holder.b.theirTime.setVisibility(View.VISIBLE);

            holder.b.theirMessage.setText(holder.mItem.getMessage());
            holder.b.theirTime.setText(time);
            holder.b.theirTime.setVisibility(time.equalsIgnoreCase(previousTime) ? View.GONE : View.VISIBLE);
            // The avatar is loaded only when the row at position + 1 is not also from the other
            // party, so in a run of their messages only the highest-index row carries it; the
            // others go INVISIBLE so their bubbles stay aligned.
            if (!TextUtils.isEmpty(urlThumb) && !isOther(position + 1)) {
                holder.b.avatar.setVisibility(View.VISIBLE);
                Glide.with(holder.b.avatar)
                        .load(DatamanagerMedEvents.addGlideHeaders(urlThumb))
                        .apply(new RequestOptions().circleCrop())
                        .into(holder.b.avatar);
            } else {
                holder.b.avatar.setVisibility(View.INVISIBLE);
            }
        }

        holder.b.dateHeader.setText(date);
        // In a run of rows with the same date the header appears once, on the highest-index row;
        // if row 3 is Today and row 4 Yesterday, row 3 shows Today.
        holder.b.dateHeader.setVisibility(date.equalsIgnoreCase(previousDate) ? View.GONE : View.VISIBLE);

        holder.b.getRoot().setOnClickListener(view -> listener.onItemClicked());
    }

    private String getItemTime(int position) {
        if (position >= 0 && position < mItems.size()) {
            // Formats with a fixed 24-hour pattern, e.g. 09:30; an index outside the list returns
            // an empty string.
            return mItems.get(position).getDateObject().getStringData("HH:mm");
        }
        return "";
    }

    public String getItemDate(int position) {
        if (position >= 0 && position < mItems.size()) {
            Chat.ChatDate date = mItems.get(position).getDateObject();
            // Today and yesterday take priority over the localized date pattern.
            if (date.isToday()) {
                return today;
            } else if (date.isYesterday()) {
                return yesterday;
            }
            return date.getStringData(dateFormat);
        }
        return "";
    }

    /**
     * Compares the times, not the dates, of this row and position - 1, returning true when they
     * differ.
     */
    public boolean getDateVisibility(int position) {
        String current = getItemTime(position);
        String previous = getItemTime(position - 1);
        return !current.equalsIgnoreCase(previous);
    }

    private boolean isOther(int position) {
        if (position >= 0 && position < mItems.size()) {
            // True when the sender equals id; an out-of-range position counts as not other, which
            // lets the avatar show on the last row.
            return mItems.get(position).getIdUser() == id;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<Message> messages) {
        mItems.clear();
        // Replaces the content wholesale and redraws every row.
        mItems.addAll(messages);
        notifyDataSetChanged();
    }

    public void addItem(Message message) {
        // The new message goes on top, and row 1, the previous top, is rebound because whether its
        // time shows depends on the row before it.
        mItems.add(0, message);
        notifyItemInserted(0);
        notifyItemChanged(1);
    }

    public void addItems(List<Message> messages) {
        if (!messages.isEmpty()) {
            for (Message message : messages) {
                // Each message is inserted at index 0 in turn, so adding a, b, c yields c, b, a
                // above the existing rows.
                mItems.add(0, message);
            }
            notifyItemRangeInserted(0, messages.size());
            notifyItemChanged(1);
        }
    }

    public interface ChatListener {
        void onItemClicked();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowChatBinding b;
        Message mItem;

        ViewHolder(RowChatBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
