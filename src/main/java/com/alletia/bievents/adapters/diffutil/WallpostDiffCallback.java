package com.alletia.bievents.adapters.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.alletia.bievents.datamanager.database.model.Wallpost;

import java.util.List;

public class WallpostDiffCallback extends DiffUtil.Callback {

    private final List<Wallpost> mOldList;
    private final List<Wallpost> mNewList;

    public WallpostDiffCallback(List<Wallpost> oldList, List<Wallpost> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldList.get(oldItemPosition).getId() == mNewList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The row's day header depends on the post above it
        return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition))
                && idAbove(mOldList, oldItemPosition) == idAbove(mNewList, newItemPosition);
    }

    private static int idAbove(List<Wallpost> list, int position) {
        return position == 0 ? 0 : list.get(position - 1).getId();
    }
}
