/*
 * List adapter that shows each PopMenuItem as an image alone, hiding the image when the item has
 * no URL. setData replaces the list and redraws, getCount maps a null list to zero rows, and
 * getView recycles rows through a LinkImageViewHolder kept as each row's tag.
 */
package com.taobao.ju.android.ui.popmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

import unnamed.PopMenuItem;

public class LinkImageAdapter extends BaseListAdapter<PopMenuItem> {

    public LinkImageAdapter(Context context) {
        super(context);
    }

    /**
     * The caller's list is kept as given; null clears the menu because getCount then reports zero
     * rows.
     */
    public void setData(ArrayList<PopMenuItem> listData) {
        this.mData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == mData ? 0 : mData.size();
    }

    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_link_image, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        LinkImageViewHolder holder;
        if (null == convertView) {
            convertView = createView();
            holder = new LinkImageViewHolder();
            // The image view is looked up once per inflated row and cached in the tag for later
            // reuse.
            JuImageView routeImageView = (JuImageView) convertView.findViewById(R.id.jhs_imageView);
            holder.image = routeImageView;
            convertView.setTag(holder);
        } else {
            holder = (LinkImageViewHolder) convertView.getTag();
        }
        // The image is hidden first and shown only for a non-empty URL, so a recycled row that
        // showed an image is not left visible for an item without one.
        holder.image.setVisibility(View.GONE);
        String url = mData.get(position).getImageUrl();
        if(!TextUtils.isEmpty(url)){
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageUrl(ImageUrlHelper.resizeUrlForType(url, ImageUrlHelper.Type.POPMENU));
        }
        return convertView;
    }

    public class LinkImageViewHolder {
        public JuImageView image;

        protected LinkImageViewHolder() {
        }
    }
}
