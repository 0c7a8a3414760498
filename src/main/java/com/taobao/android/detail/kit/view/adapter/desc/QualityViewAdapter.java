/*
 * Lists quality groups, each shown as an optional title and the group's first image. The
 * constructor flattens every group's images into one URL list, with per-URL description and tag
 * maps. It also records where each group starts in that list. QualityClickListener reads these
 * package-private fields to open a gallery at the tapped group.
 */
package com.taobao.android.detail.kit.view.adapter.desc;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.sdk.utils.common.JoinUtils;
import com.taobao.android.detail.sdk.vmodel.desc.QualityViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityViewAdapter extends RecyclerView.Adapter {


    Context mContext;
    private List<QualityViewModel.QualityContentModel> data;
    private List<String> imageTags;
    final List<String> imageUrls = new ArrayList<>();
    final Map<String, String> descMap = new HashMap<String, String>();
    final Map<String,String> subDescMap = new HashMap<String,String>();
    QualityViewModel viewModel;
    /**
     * imgGroupIndex[i] is the position in imageUrls of group i's first image; it stays null when
     * there is no content.
     */
    int[] imgGroupIndex;

    public QualityViewAdapter(Context context, QualityViewModel qualityViewModel) {
        mContext = context;
        data = qualityViewModel.content;
        this.viewModel = qualityViewModel;
        // With no content, imageTags and imgGroupIndex stay null and getItemCount returns 0, so no
        // bind touches them.
        if (data == null || data.isEmpty()) {
            return;
        }

        imageTags =  qualityViewModel.imageTags;
        // Running offset: groups of 2, 0 and 3 images give 0, 2, 2; a null group or image list
        // adds 0 but still gets an entry.
        this.imgGroupIndex = new int[data.size()];
        int lastImageIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            this.imgGroupIndex[i] = lastImageIndex;
            QualityViewModel.QualityContentModel qualityContentModel = data.get(i);
            prepareData(qualityContentModel);
            lastImageIndex += (qualityContentModel == null || qualityContentModel.images == null ? 0 : qualityContentModel.images.size());
        }
    }

    /**
     * Appends the group's images in order and maps each URL to the group's desc, and to the joined
     * tags when there are any; a URL repeated across groups appears twice in imageUrls but keeps
     * only the last group's text in the maps.
     */
    private void prepareData(QualityViewModel.QualityContentModel qualityContentModel) {
        if (qualityContentModel == null || qualityContentModel.images == null) {
            return;
        }
        String imgTags = null;
        if (imageTags != null && !imageTags.isEmpty()) {
            // Same joined text for every group, since imageTags belongs to the whole model.
            imgTags = JoinUtils.joinList(imageTags, "    ");
        }
        for (String item: qualityContentModel.images) {
            this.imageUrls.add(item);
            this.descMap.put(item, qualityContentModel.desc);
            if(!TextUtils.isEmpty(imgTags)){
                this.subDescMap.put(item,imgTags);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = View.inflate(mContext, R.layout.detail_desc_quality_item, null);
        holder = new QualityItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof QualityItemViewHolder) || data == null || position >= data.size()) {
            return;
        }
        QualityViewModel.QualityContentModel qualityContentModel = data.get(position);
        if (qualityContentModel == null) {
            return;
        }
        QualityItemViewHolder viewHolder = (QualityItemViewHolder)holder;
        // The title is hidden, not just emptied, when desc is empty, and made visible again
        // otherwise because holders are reused.
        if(!TextUtils.isEmpty(qualityContentModel.desc)){
            viewHolder.tvTitle.setText(qualityContentModel.desc);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvTitle.setVisibility(View.GONE);
        }
        // A group without images gets no image load, and any previous image and click listener are cleared.
        if (qualityContentModel.images == null || qualityContentModel.images.isEmpty()) {
            viewHolder.imgItem.setImageDrawable(null);
            viewHolder.imgItem.setOnClickListener(null);
            return;
        }
        // Only the group's first image is shown; tapping it opens the gallery over all groups'
        // images.
        String url = qualityContentModel.images.get(0);
        ImageLoaders.getLoader(mContext).loadImage(viewHolder.imgItem,url);
        // A new listener per bind replaces the one left from the holder's previous position.
        viewHolder.imgItem.setOnClickListener(new QualityClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private class QualityItemViewHolder extends RecyclerView.ViewHolder {
        public AliImageView imgItem;
        public TextView tvTitle;
        public QualityItemViewHolder(View view) {
            super(view);
            imgItem = (AliImageView) view.findViewById(R.id.iv_desc_quality_item);
            tvTitle = (TextView) view.findViewById(R.id.iv_desc_quality_item_title);
        }
    }
}
