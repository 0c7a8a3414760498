/*
 * Tells DiffUtil how the old and new image lists relate. Two entries are the same item when both
 * have a non-empty, equal id, and they have the same contents when both have a non-empty, equal
 * path. A list that CollectionUtils.isEmpty reports as empty counts as size zero.
 */
package com.taobao.android.pissarro.album.adapter;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.util.CollectionUtils;

import java.util.List;

public class MediaImageDiffCallback extends DiffUtil.Callback {
    private List<MediaImage> mNewList;
    private List<MediaImage> mOldList;
    private int count;

    /**
     * Arguments come new list first, then old, which is the reverse of DiffUtil's old-then-new
     * order.
     */
    public MediaImageDiffCallback(List<MediaImage> newList, List<MediaImage> oldList) {
        this.mNewList = newList;
        this.mOldList = oldList;
    }

    @Override
    public int getOldListSize() {
        int size = CollectionUtils.isEmpty(mOldList) ? 0 : mOldList.size();
        return size;
    }

    @Override
    public int getNewListSize() {
        int size = CollectionUtils.isEmpty(mNewList) ? 0 : mNewList.size();
        return size;
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MediaImage newMedia = mNewList.get(newItemPosition);
        MediaImage olderMedia = mOldList.get(oldItemPosition);
        String newId = newMedia.getId();
        String oldId = olderMedia.getId();
        // An image without an id never matches any other, so DiffUtil treats it as removed and
        // reinserted rather than moved.
        return !TextUtils.isEmpty(newId) && !TextUtils.isEmpty(oldId) && newId.equals(oldId);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MediaImage newMedia = mNewList.get(newItemPosition);
        MediaImage olderMedia = mOldList.get(oldItemPosition);
        if (newMedia != null && olderMedia != null) {
            String newPath = newMedia.getPath();
            String olderPath = olderMedia.getPath();
            return !TextUtils.isEmpty(newPath) && !TextUtils.isEmpty(olderPath) && newPath.equals(olderPath);
        } else {
            return false;
        }
    }
}
