/*
 * Binds a list of ImageItem values to rows that each show an image loaded from the item's URL and
 * the item's title text.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.JuResources;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

public class ImageAdapter extends BaseListAdapter<ImageItem>{
	public ImageAdapter(Context context) {
		super(context);
	}

	/**
	 * Replaces the list reference and refreshes the view; a null list shows no rows.
	 */
	public void setData(ArrayList<ImageItem> data){
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	protected View createView() {
		return View.inflate(mContext, JuResources.layout.jhs_ac_image_text, null);
	}

	/**
	 * New rows are inflated once and their ViewHolder is stored in the tag; recycled rows reuse
	 * it, so any convertView passed in must have come from createView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// 使用ViewHolder避免多次findViewById
		View view; 
		ViewHolder holder;
		if(convertView == null)
		{
			view = createView();
			holder = new ViewHolder();
			holder.ivRef = (JuImageView)view.findViewById(JuResources.id.jhs_imageView1);
			holder.tvRef = (TextView)view.findViewById(JuResources.id.jhs_textView1);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}
		holder.ivRef.setImageUrl(mData.get(position).getImageURL());
		holder.tvRef.setText(mData.get(position).getTitle());
		return view;
	}
	protected class ViewHolder
	{
		public JuImageView ivRef;
		public TextView tvRef;
	}
}
