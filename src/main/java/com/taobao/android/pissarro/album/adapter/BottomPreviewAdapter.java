/*
 * Lists the checked images as a row of thumbnails and marks the one at mCheckedPostion with a
 * border. Items can be replaced all at once, or added and removed one at a time with the matching
 * RecyclerView notification, so only the affected cell animates. Clicks on a thumbnail go to a
 * BottomPreviewClickListener that receives both the holder and this adapter.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.album.view.BorderImageView;
import com.taobao.android.pissarro.util.CollectionUtils;
import com.taobao.ju.android.R;

import java.util.ArrayList;
import java.util.List;

public class BottomPreviewAdapter extends RecyclerView.Adapter<BottomPreviewAdapter.BottomViewHolder> {
    private List<MediaImage> mCheckedList = new ArrayList<>();
    private ImageOptions mOptions;
    private LayoutInflater mInflater;
    /**
     * -1 means no thumbnail is marked, since no bound position ever equals it.
     */
    private int mCheckedPostion = -1;
    AdapterView.OnItemClickListener mOnItemClickListener;

    public BottomPreviewAdapter(Context context) {
        mOptions = new ImageOptions.ImageOptionsBuilder().asThembnail().override(300, 300).build();
        mInflater = LayoutInflater.from(context);
    }

    public void replace(List<MediaImage> list) {
        mCheckedList = list;
        notifyDataSetChanged();
    }

    public void add(MediaImage image) {
        mCheckedList.add(image);
        // The new image sits at the end, so its position is the size after adding, minus one.
        notifyItemInserted(mCheckedList.size() - 1);
    }


    public void remove(MediaImage mediaImage) {
        // The index must be read before removal, because afterwards the image is no longer in the
        // list to be found.
        int pos = mCheckedList.indexOf(mediaImage);
        mCheckedList.remove(mediaImage);
        notifyItemRemoved(pos);
    }


    public void setChecked(int number) {
        mCheckedPostion = number;
        notifyDataSetChanged();
    }

    public int getChecked() {
        return mCheckedPostion;
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pissarro_bottom_item, parent, false);
        BottomViewHolder holder = new BottomViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BottomViewHolder holder, int position) {
        MediaImage image = mCheckedList.get(position);
        PissarroConfigManager.getImageLoader().display(image.getPath(), mOptions, holder.mImageView);
        // Set on every bind so that a reused holder does not keep the border of the item it showed
        // before.
        holder.mImageView.setChecked(position == mCheckedPostion ? true : false);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(mCheckedList) ? 0 : mCheckedList.size();
    }

    public class BottomViewHolder extends RecyclerView.ViewHolder {
        BorderImageView mImageView;

        public BottomViewHolder(View itemView) {
            super(itemView);
            mImageView = (BorderImageView) itemView.findViewById(R.id.bottom_image);
            mImageView.setOnClickListener(new BottomPreviewClickListener(this, BottomPreviewAdapter.this));
        }

    }
}
