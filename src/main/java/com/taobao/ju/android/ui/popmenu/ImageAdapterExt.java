/*
 * List adapter that shows each EachIconExt as an image with a title, from one item layout. setData
 * replaces the whole list and redraws it, and getCount reports zero while no list is set. getView
 * builds each row and its ViewHolder once, then keeps the holder in the row's tag so recycled rows
 * skip the two view lookups.
 */
package com.taobao.ju.android.ui.popmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

/**
 * 图文adapter
 */
public class ImageAdapterExt extends BaseListAdapter<EachIconExt> {

	public ImageAdapterExt(Context context) {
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

		return View.inflate(mContext, R.layout.jhs_ac_image_text, null);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder mViewHolder;

		if (convertView == null) {
			convertView = createView();
			mViewHolder = new ViewHolder();
			mViewHolder.ivRef = (JuImageView) convertView.findViewById(R.id.jhs_imageView1);
			mViewHolder.tvRef = (TextView) convertView.findViewById(R.id.jhs_textView1);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// The position is within mData because getCount bounds it, and the item is fetched once
		// for each field.
		mViewHolder.ivRef.setImageUrl(mData.get(position).getImageURL());
		mViewHolder.tvRef.setText(mData.get(position).getTitle());

		return convertView;
	}

	protected class ViewHolder {
		public JuImageView ivRef;
		public TextView tvRef;
	}
}
