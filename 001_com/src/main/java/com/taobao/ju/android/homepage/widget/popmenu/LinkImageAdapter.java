/*
 * Feeds the popup's link grid: setData swaps in a list of icons and refreshes the grid. getView
 * inflates one image cell per icon and reuses cells through a ViewHolder stored in the view's tag.
 */
package com.taobao.ju.android.homepage.widget.popmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.widget.BaseListAdapter;

import java.util.ArrayList;

import unnamed.AppResourceIds2;

/**
 * 弹出菜单中链接图片的adapter
 */
public class LinkImageAdapter extends BaseListAdapter<EachIcon> {

	public LinkImageAdapter(Context context) {
		super(context);
	}

	public void setData(ArrayList<EachIcon> data) {
		mData = data;
        notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, as before setData is called, reports no items.
		return mData == null ? 0 : mData.size();
	}

	protected View createView(){
        return View.inflate(mContext, AppResourceIds2.layout.jhs_home_link_image, null);
	}

	public class ViewHolder {
		public JuImageView imageView;

		protected ViewHolder() {}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		if (null == convertView) {
			convertView = createView();
			viewHolder = new ViewHolder();
			viewHolder.imageView = (JuImageView) convertView.findViewById(AppResourceIds2.id.jhs_imageView);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		// The image is hidden first, so a recycled cell never shows a previous icon when this
		// entry's URL is empty.
		viewHolder.imageView.setVisibility(View.GONE);
		String imgUrl = mData.get(position).imageURL;
		if (!TextUtils.isEmpty(imgUrl)) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
			viewHolder.imageView.setImageUrl(imgUrl);
		}

		return convertView;
	}
}
