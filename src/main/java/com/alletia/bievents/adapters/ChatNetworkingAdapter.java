/*
 * Lists networking chats with avatar, name and unread badge, filters them by name, and lets one
 * row at a time show a swipe-to-delete confirmation. setItems keeps only chats with someone other
 * than the current user that have unread or stored messages, and it checks stored messages per
 * chat through DatamanagerMedEvents. mItems holds the kept chats, and mItemsToShow holds the
 * filtered subset that the RecyclerView reads. onItemDismiss puts one row into a removal state
 * that shows delete and cancel controls. The row returns to normal when one of them is pressed,
 * when another row is dismissed, or after five seconds.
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
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowChatNetworkingBinding;

import java.util.ArrayList;
import java.util.List;

public class ChatNetworkingAdapter extends RecyclerView.Adapter<ChatNetworkingAdapter.ViewHolder>
        implements ChatTouchNetworkingAdapter {
    /**
     * At construction both lists point to the same list that was passed in; setItems replaces each
     * one with its own new list.
     */
    private List<Chat> mItems;
    private List<Chat> mItemsToShow;
    private OnItemClicked listener;
    /**
     * Position of the row that shows the removal controls, or -1 when no row does.
     */
    private int mDismissing = -1;
    /**
     * Time the current dismissal began, which lets a delayed reset tell whether it is still the
     * latest dismissal.
     */
    private long mDismissingTime = 0;
    /**
     * Filter terms from the last filter call; clearFilters sets it to an empty array.
     */
    private String[] currentFilters;
    private User currentUser;
    private Context context;
    private Chat.Type type;

    public ChatNetworkingAdapter(Context context, List<Chat> items, Chat.Type type, OnItemClicked listener) {
        mItems = items;
        mItemsToShow = items;
        mDismissing = -1;
        this.listener = listener;
        // The user is read only once here, so setItems compares against the user stored when the
        // adapter was built.
        this.currentUser = MEPreferences.getUser(context);
        this.context = context;
        this.type = type;
    }

    public void setItems(List<Chat> items) {
        List<Chat> listaFiltrada = new ArrayList<>();
        for (Chat chat : items) {
            List<Message> messages = DatamanagerMedEvents.getMessages(context, chat.getId(), type);
            // Drops the chat whose id equals the current user's attendee id, and any chat with
            // neither pending nor stored messages. For example, a chat with 0 pending and 3 stored
            // messages stays, and one with 0 and 0 is dropped.
            if (chat.getId() != currentUser.getIdAttendee() && (chat.getNumPendingMessages() > 0 || messages.size() > 0)) {
                listaFiltrada.add(chat);
            }
        }

        mItems.clear();
        // From here on the adapter no longer shares a list with the caller.
        mItems = new ArrayList<>(listaFiltrada);
        mItemsToShow.clear();
        // The shown list becomes all kept chats, so any active filter is dropped, though
        // currentFilters keeps its old terms until the next filter call.
        mItemsToShow = new ArrayList<>(mItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowChatNetworkingBinding b =
                DataBindingUtil.inflate(layoutInflater, R.layout.row_chat_networking, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return mItemsToShow == null ? 0 : mItemsToShow.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mItemsToShow.get(position);
        final Chat mItem = holder.mItem;
        final RowChatNetworkingBinding b = holder.binding;

        Context context = b.getRoot().getContext();
        if (!TextUtils.isEmpty(mItem.getUrlThumb())) {
            b.avatar.setVisibility(View.VISIBLE);
            Glide.with(context).load(DatamanagerMedEvents.addGlideHeaders(mItem.getUrlThumb()))
                    .apply(new RequestOptions().circleCrop())
                    .into(b.avatar);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not there is a
            // thumbnail.
            b.avatar.setVisibility(View.INVISIBLE);
        }
        if (mItem.getNumPendingMessages() > 0) {
            b.badge.setVisibility(View.VISIBLE);
            b.badge.setText(String.format("%s", mItem.getNumPendingMessages()));
        } else {
            b.badge.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mItem.getName())) {
            b.name.setVisibility(View.INVISIBLE);
        } else {
            b.name.setVisibility(View.VISIBLE);
            b.name.setText(mItem.getName());
        }

        // These lambdas capture position as it was at bind time, so if rows move without a rebind
        // they report the old position.
        b.getRoot().setOnClickListener(view -> listener.onItemClicked(mItem));
        b.getRoot().setOnLongClickListener(view -> {
            listener.onItemLongClicked(mItem.getId(), position);
            return true;
        });
        // The dismissal mark is cleared before the listener is asked to delete, so the next bind
        // of that position shows normal content.
        b.delete.setOnClickListener(view -> {
            mDismissing = -1;
            listener.onItemDeleteClicked(mItem.getId(), position);
        });
        b.cancel.setOnClickListener(view -> {
            mDismissing = -1;
            notifyItemChanged(position);
        });
        // Only the row at mDismissing shows the removal controls. Every other row shows normal
        // content, which also resets recycled holders.
        if (position == mDismissing) {
            b.content.setVisibility(View.INVISIBLE);
            b.targetaRowRemoving.setVisibility(View.VISIBLE);
        } else {
            b.content.setVisibility(View.VISIBLE);
            b.targetaRowRemoving.setVisibility(View.GONE);
        }
    }

    public void filter(String[] arrayFilters) {
        currentFilters = arrayFilters;
        refreshItemsToShow();
        notifyDataSetChanged();
    }

    /**
     * A chat is shown if its name contains any filter term, ignoring case, and the contains check
     * keeps a chat from being added twice. For example, with terms {"an", "ma"} and the name
     * "Manuel", "an" matches and adds the chat; "ma" also matches but is skipped because the chat
     * is already there.
     */
    private void refreshItemsToShow() {
        mItemsToShow.clear();
        for (Chat chat : mItems) {
            for (String normalizedFilter : currentFilters) {
                if (chat.getName().toLowerCase().contains(normalizedFilter.toLowerCase())) {
                    if (!mItemsToShow.contains(chat)) {
                        mItemsToShow.add(chat);
                    }
                }
            }
        }
    }

    public void clearFilters() {
        currentFilters = new String[0];
        mItemsToShow.clear();
        mItemsToShow.addAll(mItems);
        notifyDataSetChanged();
    }

    public Chat getItem(int pos) {
        return mItemsToShow.get(pos);
    }

    public List<Chat> getItems() {
        return mItemsToShow;
    }

    /**
     * Removes the chat by object from mItems and by index from mItemsToShow so both lists stay in
     * step, then animates only that row.
     */
    public void removeItem(int pos) {
        Chat chat = mItemsToShow.get(pos);
        mItems.remove(chat);
        mItemsToShow.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public void onItemDismiss(View itemView, final int position) {
        if (mDismissing >= 0) {
            notifyItemChanged(mDismissing);
            mDismissing = -1;
        }

        mDismissing = position;
        mDismissingTime = System.currentTimeMillis();
        final long myDismissingTime = mDismissingTime;
        // The reset runs only if this dismissal is still the current one. For example, if row 2 is
        // dismissed at t and again at t+3s, the first timer fires at t+5s, sees a newer
        // mDismissingTime and does nothing; the second timer resets the row at t+8s.
        itemView.postDelayed(() -> {
            if (mDismissing == position && myDismissingTime == mDismissingTime) {
                mDismissing = -1;
                notifyItemChanged(position);
            }
        }, 5000);
        notifyItemChanged(position);
    }

    public interface OnItemClicked {
        void onItemClicked(Chat item);

        void onItemLongClicked(int idChat, int position);

        void onItemDeleteClicked(int idChat, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowChatNetworkingBinding binding;
        Chat mItem;

        ViewHolder(RowChatNetworkingBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
