/*
 * Shows posture images from a fixed list as thumbnails and smoothly scrolls the list to any item
 * that is tapped. The RecyclerView to scroll is captured when the adapter is attached, so clicks
 * depend on attachment having happened first. Each holder handles its own click and reads its
 * current adapter position at that moment.
 */
package com.taobao.android.pissarro.album.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.PostureItem;
import com.taobao.ju.android.R;

import java.util.List;

public class CameraPostureAdapter extends RecyclerView.Adapter<CameraPostureAdapter.ViewHolder> {
    /**
     * Held as passed to the constructor; the adapter only reads it and never adds or removes
     * items.
     */
    private List<PostureItem> mData;
    private RecyclerView mRecyclerView;
    ImageOptions mOptions;

    public CameraPostureAdapter(List<PostureItem> items) {
        mOptions = new ImageOptions.ImageOptionsBuilder().asThembnail().override(300, 300).build();
        mData = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pissarro_posture_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PostureItem item = mData.get(position);
        PissarroConfigManager.getImageLoader().display(item.getPath(), mOptions, holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public PostureItem getItem(int position) {
        return mData.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current place in the data, so the scroll
            // targets the tapped item even after earlier items have moved.
            mRecyclerView.smoothScrollToPosition(getAdapterPosition());
        }
    }
}
