/*
 * List adapter that shows each EachIconExt as an image only. setData swaps in a new list and
 * redraws, and getCount is zero while the list is null. getView creates a row and its ViewHolder
 * once and caches the holder in the view tag. On every bind it hides the image unless the item has
 * a non-empty URL.
 */
package com.taobao.ju.android.ui.popmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

/**
 * 图片adapter
 */
public class LinkImageAdapterExt extends BaseListAdapter<EachIconExt> {

    public LinkImageAdapterExt(Context context) {
        super(context);
    }

    /**
     * 设置数据并刷新
     * 
     * @param eachIcons
     */
    public void setData(ArrayList<EachIconExt> eachIcons) {
        mData = eachIcons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_link_image, null);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;

        if (convertView == null) {
            convertView = createView();
            mViewHolder = new ViewHolder();
            mViewHolder.ivRef = (JuImageView) convertView.findViewById(R.id.jhs_imageView);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Hiding first matters because rows are recycled. Without it, a row that showed an image
        // would stay visible when rebound to an item whose URL is null or empty.
        mViewHolder.ivRef.setVisibility(View.GONE);

        String url = mData.get(position).getImageURL();
        if (!TextUtils.isEmpty(url)) {
            mViewHolder.ivRef.setVisibility(View.VISIBLE);
            mViewHolder.ivRef.setImageUrl(url);
        }

        return convertView;
    }

    protected class ViewHolder {
        public JuImageView ivRef;
    }
}
