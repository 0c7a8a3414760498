/*
 * List adapter that shows each PopMenuItem as an image plus a title in popup-menu rows. setData
 * swaps the list and redraws, getCount treats a null list as empty, and getView reuses rows
 * through an ImageViewHolder stored as each row's tag.
 */
package com.taobao.ju.android.ui.popmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

import unnamed.PopMenuItem;

public class ImageAdapter extends BaseListAdapter<PopMenuItem> {
    
    public ImageAdapter(Context context) {
        super(context);
    }
    
    /**
     * The caller's list is kept as given; passing null empties the menu, since getCount then
     * returns 0.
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
        return View.inflate(mContext, R.layout.jhs_ac_image_text, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // A new row has its image and title views looked up once and cached in its tag; a recycled
        // row reads them back, so every row must come from createView.
        ImageViewHolder holder;
        if (null == convertView) {
            convertView = createView();
            holder = new ImageViewHolder();
            JuImageView routeImageView = (JuImageView)convertView.findViewById(R.id.jhs_imageView1);
            holder.image = routeImageView;
            
            holder.title = (TextView) convertView.findViewById(R.id.jhs_textView1);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        
        // The item's image URL is resized for the POPMENU type before loading, and the title is
        // set on every call so a recycled row never keeps an old item's text.
        holder.image.setImageUrl(ImageUrlHelper.resizeUrlForType(mData.get(position).getImageUrl(), ImageUrlHelper.Type.POPMENU));
        holder.title.setText(mData.get(position).getTitle());
        return convertView;
    }
    
    public class ImageViewHolder {
        public JuImageView image;
        public TextView title;

        protected ImageViewHolder() {
        }
    }

}
