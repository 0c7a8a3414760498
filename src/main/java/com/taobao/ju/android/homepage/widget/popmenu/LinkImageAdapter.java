/*
 * Binds a list of EachIcon entries to rows that each show one JuImageView loaded from the entry's
 * image URL. setData replaces the inherited mData list and redraws, and getCount reports zero
 * while no list is set. getView inflates a row through createView only when no recycled view is
 * given, and keeps the image view in a ViewHolder stored as the row's tag.
 */
package com.taobao.ju.android.homepage.widget.popmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

public class LinkImageAdapter extends BaseListAdapter<EachIcon> {
	
	public LinkImageAdapter(Context context){
		super(context);
	}
	
    public void setData(ArrayList<EachIcon> data) {
        // Keeps the caller's list itself, not a copy.
        this.mData = data;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
    
    /**
     * 子类可以返回不一样的view
     */
    protected View createView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With a null parent, the layout root's own layout params are dropped. An override must
        // still contain a JuImageView with id jhs_imageView, because getView looks it up.
        return inflater.inflate(R.layout.jhs_home_link_image, null);
    }
    
    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View resultView = null;
        ViewHolder holder = null;
        if (convertView == null) {
            
            resultView = createView();
            holder = new ViewHolder();
            holder.ivRef = (JuImageView) resultView.findViewById(R.id.jhs_imageView);
            resultView.setTag(holder);
            
        } else {
        	
            resultView = convertView;
            holder = (ViewHolder) resultView.getTag();
            
        }
        // A recycled row may still show an earlier entry's image, so it is hidden first and shown
        // again only when this entry has a non-empty URL.
        holder.ivRef.setVisibility(View.GONE);
        String url = mData.get(position).getImageURL();
        if(!TextUtils.isEmpty(url)){
            holder.ivRef.setVisibility(View.VISIBLE);
            holder.ivRef.setImageUrl(url);
        }
       return resultView;
    }
    
    protected class ViewHolder {
    	public JuImageView ivRef;
    }
}
