/*
 * Lists documents with title, extension and size, and shows a download icon or a progress
 * indicator depending on each document's state. Taps report the holder's current adapter position
 * together with the document. With the list constructor, the adapter works on the caller's list
 * directly, so setItems and getItems touch that same list.
 */
package com.alletia.bievents.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowDocumentBinding;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    private final List<Document> mItems;
    private final DocumentListener mListener;

    public DocumentAdapter(DocumentListener listener) {
        mItems = new ArrayList<>();
        mListener = listener;
    }

    /**
     * Shares the given list rather than copying it.
     */
    public DocumentAdapter(List<Document> items, DocumentListener listener) {
        mItems = items;
        mListener = listener;
    }

    public void setItems(List<Document> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowDocumentBinding b =
                DataBindingUtil.inflate(layoutInflater, R.layout.row_document, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mItems.get(position);
        RowDocumentBinding b = holder.binding;

        b.documentName.setText(holder.mItem.getTitle());
        // Fills the documents_detail string with the extension in upper case and the size as
        // written by Float.toString; for example, 1.5 becomes "1.5".
        b.documentDetails.setText(b.getRoot().getContext().getString(R.string.documents_detail,
                holder.mItem.getExtension().toUpperCase(), Float.toString(holder.mItem.getSize())));
        // The icon is made INVISIBLE, keeping its space, while a download runs or once the file
        // already exists locally. The progress indicator, by contrast, uses GONE.
        b.download.setVisibility(holder.mItem.isDownloading() || holder.mItem.exists(b.getRoot().getContext())
                ? View.INVISIBLE : View.VISIBLE);
        b.progres.setVisibility(holder.mItem.isDownloading() ? View.VISIBLE : View.GONE);

        b.getRoot().setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, so it reflects any moves since the row was
            // bound.
            mListener.documentClicked(holder.getAdapterPosition(), holder.mItem);
        });
    }

    /**
     * Returns the live list, so callers that change it must notify the adapter themselves.
     */
    public List<Document> getItems() {
        return mItems;
    }

    public interface DocumentListener {
        void documentClicked(int position, Document item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowDocumentBinding binding;
        Document mItem;

        ViewHolder(RowDocumentBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
