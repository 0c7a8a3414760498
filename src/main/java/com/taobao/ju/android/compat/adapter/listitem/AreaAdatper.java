/*
 * Shows the areas of a city as rows of their region names. The selected row gets a white
 * background and highlighted text while every other row gets the unselected background and normal
 * text. The selection starts at 0 and setDataList puts it back there; setNowSelectPosition moves
 * it and triggers a redraw through notifyDataSetChanged.
 */
package com.taobao.ju.android.compat.adapter.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.jusdk.model.AreaInCityNew;

import java.util.ArrayList;
import java.util.List;

public class AreaAdatper extends BaseAdapter {


	private Context mContext;

	protected List<?> mData;

	// adapter中布局资源的id
	protected int mResource;
	protected LayoutInflater mInflater;
	protected ArrayList<AreaViewHolder> holders;

	private int mPreSelectPosition = -1;// 前一个选择的position
	/**
	 * Starts at 0 so the first area shows as selected before any tap.
	 */
	private int mNowSelectPosition = 0;// 当前选择的position

	/**
	 * 构造函数
	 * 
	 * @param contextParam
	 * @param resourceIdParam
	 */
	public AreaAdatper(Context contextParam, int resourceIdParam) {
		this.mResource = resourceIdParam;
		mInflater = (LayoutInflater) contextParam
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		holders = new ArrayList<AreaViewHolder>();
		this.mContext = contextParam;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		// Inflates only without a recycled row; the holder in the tag keeps the text view for
		// later reuse.
		if (view == null) {
			AreaViewHolder holder = new AreaViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.jhs_main_life_popup_area, null);
			holder.text = (TextView) view.findViewById(R.id.jhs_life_area_text);
			view.setTag(holder);
		}
		
		
		
		AreaViewHolder holder = (AreaViewHolder) view.getTag();
		
		//设置选中的UI显示
		if (mNowSelectPosition == i) {
			// Background and text color are both set on every call so recycled rows drop the
			// previous row's selected look.
			view.setBackgroundResource(R.color.jhs_white);
			holder.text.setTextColor(mContext.getResources().getColor(
					R.color.jhs_lifeSortTabSelected));
		} else {
			view.setBackgroundResource(R.color.jhs_lifeSortCategoryUnSelected);
			holder.text.setTextColor(mContext.getResources().getColor(
					R.color.jhs_big_K));
		}
		
		
		// The cast requires every element of mData to be an AreaInCityNew.
		AreaInCityNew area = (AreaInCityNew)this.getItem(i);
		holder.text.setText(area.regionName);
		
		return view;
	}

	public void setNowSelectPosition(int selectPosition) {
		if (selectPosition == mNowSelectPosition) {// 未改变
			return;
		}

		// Rejects the count itself: with 5 areas, 5 is ignored and 4 accepted; with no data every
		// position is rejected.
		if (selectPosition >= this.getCount()) {// 选择越界
			return;
		}
		mPreSelectPosition = mNowSelectPosition;
		mNowSelectPosition = selectPosition;
		this.notifyDataSetChanged();
	}

	/**
	 * acitivty 恢复
	 */
	public void onResume() {

	}

	/**
	 * activity onStop
	 */
	public void onStop() {

	}

	/**
	 * activity ondestroy
	 */
	public void onDestory() {
		// 清理缓存数据
		if (mData != null) {
			// Empties the list object the caller passed to setDataList, not only this adapter's
			// reference.
			mData.clear();
		}
		mData = null;
	}

	/**
	 * 获取当前选择的position
	 * 
	 */
	public int getNowSelectPosition() {
		return mNowSelectPosition;
	}

	/**
	 * 填充数据
	 * 
	 * @param data
	 */
	public void setDataList(List<?> data) {
		mPreSelectPosition = -1;
		// New data always starts with the first area selected.
		mNowSelectPosition = 0;

		this.mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getCount() {
		// Null data counts as zero rows.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	//view加速
	private static class AreaViewHolder {

		public TextView text;
	}

}
