/*
 * Lists help chats with name, unread badge and round avatar, and reports taps to a listener.
 * setItems uses DiffUtil to find which rows were inserted, removed, moved or changed, so only
 * those rows are redrawn instead of the whole list. The list passed to the constructor is the one
 * kept and changed in place.
 */
package com.alletia.bievents.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowHelpBinding;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    private final List<Chat> mItems;
    private final HelpListener mListener;

    public HelpAdapter(List<Chat> items, HelpListener listener) {
        mItems = items;
        mListener = listener;
    }

    public void setItems(List<Chat> items) {
        // The diff must be computed before mItems is cleared, because the callback holds mItems
        // itself as the old list. Computed afterwards, it would compare the new list with itself.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatDiffCallback(mItems, items));
        // The list is refilled before the updates are dispatched, so the adapter already reports
        // the new count when they reach the RecyclerView.
        mItems.clear();
        mItems.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowHelpBinding b =
                DataBindingUtil.inflate(layoutInflater, R.layout.row_help, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mItems.get(position);
        final RowHelpBinding b = holder.binding;

        b.name.setText(holder.mItem.getName());

        // The badge is shown only when there are pending messages, and its text is the plain
        // count.
        if (holder.mItem.getNumPendingMessages() > 0) {
            b.badge.setText(String.format("%s", holder.mItem.getNumPendingMessages()));
            b.badge.setVisibility(View.VISIBLE);
        } else {
            b.badge.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(holder.mItem.getUrlThumb())) {
            b.avatar.setVisibility(View.VISIBLE);

            Glide.with(b.avatar).load(DatamanagerMedEvents.addGlideHeaders(holder.mItem.getUrlThumb()))
                    .apply(new RequestOptions().circleCrop())
                    .into(b.avatar);
        } else {
            // INVISIBLE keeps the avatar's space so that names stay aligned.
            b.avatar.setVisibility(View.INVISIBLE);
        }

        // holder.mItem is read at tap time, so the reported chat is the one last bound to this
        // holder.
        b.getRoot().setOnClickListener(view -> mListener.onChatClicked(holder.mItem));
    }

    public List<Chat> getItems() {
        return mItems;
    }

    public interface HelpListener {
        void onChatClicked(Chat item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowHelpBinding binding;
        Chat mItem;

        ViewHolder(RowHelpBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Two rows are treated as the same item when their chat ids match, and as unchanged when
     * Chat.equals holds. A chat with the same id but different contents is updated in place
     * instead of being removed and inserted.
     */
    private class ChatDiffCallback extends DiffUtil.Callback {
        private List<Chat> oldList;
        private List<Chat> newList;

        /**
         * Keeps references rather than copies, so neither list may change until calculateDiff
         * returns.
         */
        private ChatDiffCallback(List<Chat> oldList, List<Chat> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
