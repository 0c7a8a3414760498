/*
 * Drives the image-picking grid. Each cell shows a thumbnail and, in multiple-select mode, a check
 * view whose number is the image's 1-based place in mCheckedMediaImages, so that list's order is
 * the order of selection. Check taps go to a MediaImageCheckListener built with the holder and
 * this adapter; handleChecked enforces the maximum, updates the list and notifies
 * mOnCheckedChangeListener. After a removal only the visible cells are renumbered, and other cells
 * get correct numbers when they are next bound. The grid must use a GridLayoutManager, because
 * refreshCheckNumber casts to it.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.view.CheckableView;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class MediaImageAdapter extends RecyclerView.Adapter<MediaImageAdapter.MediaImageViewHolder> {
    List<MediaImage> mData = new ArrayList<>();
    private ImageOptions mOptions;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MediaImage> mCheckedMediaImages;
    private Config mConfig;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    RecyclerView mRecyclerView;
    AdapterView.OnItemClickListener mOnItemClickListener;

    public MediaImageAdapter(Context context, RecyclerView recyclerView) {
        mCheckedMediaImages = new ArrayList<>();
        mOptions = new ImageOptions.ImageOptionsBuilder().asThembnail().override(300, 300).build();
        mConfig = PissarroConfigManager.instance().getConfig();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mRecyclerView = recyclerView;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public List<MediaImage> getChecked() {
        return mCheckedMediaImages;
    }

    public List<MediaImage> getAll() {
        return mData;
    }

    /**
     * Adopts the given list as the selection and renumbers the visible cells in place instead of
     * rebinding the whole grid.
     */
    public void setChecked(List<MediaImage> mediaImages) {
        mCheckedMediaImages = mediaImages;
        refreshCheckNumber();
    }

    public void replace(List<MediaImage> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public void replaceWithDiff(List<MediaImage> list) {
        replaceWithDiff(list, false);
    }

    public void replaceWithDiff(List<MediaImage> list, boolean scrollToTop) {
        // Unlike replace, nothing is swapped or notified here; that is left to MediaImageDiffTask,
        // which receives this adapter, the list and the scroll flag.
        new MediaImageDiffTask(MediaImageAdapter.this, list, scrollToTop).execute();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public MediaImage getItem(int position) {
        return mData.get(position);
    }

    @Override
    public MediaImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pissarro_image_gallery_item, parent, false);
        MediaImageViewHolder holder = new MediaImageViewHolder(view);
        // In single-select mode the check view is hidden once per holder, and it stays hidden
        // through every rebind.
        if (!mConfig.isMultiple()) {
            holder.mCheckableView.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MediaImageViewHolder holder, int position) {
        final MediaImage image = mData.get(position);
        PissarroConfigManager.getImageLoader().display(image.getPath(), mOptions, holder.mImageView);
        // Every bind sets either a number or the unchecked state, so a recycled cell never shows
        // the previous image's number; the second image selected shows 2.
        if (mCheckedMediaImages.contains(image)) {
            holder.mCheckableView.setNumber(mCheckedMediaImages.indexOf(image) + 1);
        } else {
            holder.mCheckableView.setChecked(false);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class MediaImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public CheckableView mCheckableView;

        public MediaImageViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.media_image);
            mCheckableView = (CheckableView) itemView.findViewById(R.id.media_check);
            mCheckableView.setOnClickListener(new MediaImageCheckListener(this, MediaImageAdapter.this));
            mImageView.setTag(this);
            mImageView.setOnClickListener(new MediaImageClickListener(this, MediaImageAdapter.this));
        }
    }

    final void handleChecked(CheckableView checkableView, MediaImageViewHolder holder) {
        // The limit applies only when adding: with the selection already at getMaxSelectCount, say
        // 9 of 9, tapping an unchecked view shows a toast and changes nothing, while unchecking is
        // always allowed.
        if (!checkableView.isChecked() && mCheckedMediaImages.size() >= mConfig.getMaxSelectCount()) {
            ToastUtil.showToast(mContext, String.format(mContext.getString(R.string.pissarro_maximum_pic), mConfig.getMaxSelectCount()));
        } else {
            // A negative adapter position means the holder no longer maps to data, for example
            // while its item is being removed, so the tap is ignored.
            if (holder.getAdapterPosition() >= 0) {
                MediaImage image = mData.get(holder.getAdapterPosition());
                if (!checkableView.isChecked()) {
                    mCheckedMediaImages.add(image);
                    // Adding puts the image at the end, so its number is the new size; with two
                    // images already checked, the third shows 3.
                    int index = mCheckedMediaImages.indexOf(image);
                    checkableView.setNumberWithAnimation(index + 1);
                } else {
                    mCheckedMediaImages.remove(image);
                    // Removing shifts the later images down, so the visible numbers are redone;
                    // removing a from [a, b, c] turns b into 1 and c into 2.
                    refreshCheckNumber();
                }
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(mCheckedMediaImages);
                }
            }
        }
    }

    // Updates the check numbers of the currently visible items only
    private void refreshCheckNumber() {
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        // -1 is returned when no items are laid out, such as for an empty grid, so there is
        // nothing to renumber.
        if (firstVisiblePos == -1 || lastVisiblePos == -1) {
            return;
        }
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            MediaImageViewHolder holder = (MediaImageViewHolder) mRecyclerView.findViewHolderForLayoutPosition(i);
            // Stops at the first position that has no holder, leaving the remaining positions as
            // they were.
            if (holder == null) {
                return;
            }
            MediaImage image = mData.get(i);
            if (mCheckedMediaImages.contains(image)) {
                holder.mCheckableView.setNumber(mCheckedMediaImages.indexOf(image) + 1);
            } else {
                holder.mCheckableView.setChecked(false);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(List<MediaImage> checked);
    }

}
