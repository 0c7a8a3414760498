/*
 * Shows sort options as rows, each with the show text of the first order entry of a
 * LifeItemSort.Sort. The selected row gets a white background and highlighted text; others get the
 * unselected background and normal text. The selection starts at 0, setDataList resets it to 0,
 * and setNowSelectPosition moves it and redraws.
 */
package com.taobao.ju.android.compat.adapter.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.jusdk.model.LifeItemSort;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 排序adapter
 *
 */
public class SortAdapter extends BaseAdapter {


	private Context mContext;

	protected List<?> mData;

	// adapter中布局资源的id
	protected int mResource;
	protected LayoutInflater mInflater;
	protected ArrayList<SortViewHolder> holders;

	private int mPreSelectPosition = -1;// 前一个选择的position
	/**
	 * Starts at 0 so the first sort option shows as selected before any tap.
	 */
	private int mNowSelectPosition = 0;// 当前选择的position

	/**
	 * 构造函数
	 * 
	 * @param contextParam
	 * @param resourceIdParam
	 */
	public SortAdapter(Context contextParam, int resourceIdParam) {
		this.mResource = resourceIdParam;
		mInflater = (LayoutInflater) contextParam
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		holders = new ArrayList<SortViewHolder>();
		this.mContext = contextParam;
	}

	

	protected SortViewHolder view2Holder(View view) {
		return null;
	}

	
	public int getNowSelectPosition() {
		return mNowSelectPosition;
	}

	public void setNowSelectPosition(int selectPosition) {
		if (selectPosition == mNowSelectPosition) {// 未改变
			return;
		}

		// Positions above getCount() leave the selection as it was.
		if (selectPosition > this.getCount()) {// 选择越界
			return;
		}
		mPreSelectPosition = mNowSelectPosition;
		mNowSelectPosition = selectPosition;
		this.notifyDataSetChanged();
	}
	



	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		// Inflates only without a recycled row; the holder in the tag keeps the text view for
		// reuse.
		if(view == null){
			SortViewHolder holder = new SortViewHolder() ;
			view = LayoutInflater.from(mContext).inflate( R.layout.jhs_main_life_popup_sort , null) ;
			holder.text = (TextView)view.findViewById(R.id.jhs_life_popup_sortText) ;
			view.setTag(holder) ;
		}
		
		SortViewHolder holder = (SortViewHolder) view.getTag() ;
		
		//设置选中的UI显示
		if (mNowSelectPosition == i) {
			// Both branches set background and text color so recycled rows drop the previous row's
			// selected look.
			view.setBackgroundResource(R.color.jhs_white);
			holder.text.setTextColor(mContext.getResources().getColor(
					R.color.jhs_lifeSortTabSelected));
		} else {
			view.setBackgroundResource(R.color.jhs_lifeSortCategoryUnSelected);
			holder.text.setTextColor(mContext.getResources().getColor(
					R.color.jhs_big_K));
		}
		
		// Every element must be a LifeItemSort.Sort whose order list holds at least one entry; a
		// Sort with two order entries shows only the first entry's text.
		LifeItemSort.Sort item = (LifeItemSort.Sort)this.getItem(i) ;
		holder.text.setText(item.order.get(0).show);
		


		return view;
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
	 * 手动代码填充adapter数据
	 *
	 * @param data
	 */
	public void setDataList(List<?> data) {
		mPreSelectPosition = -1;
		// New data always starts with the first option selected.
		mNowSelectPosition = 0;

		this.mData = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null data counts as zero rows, so the ListView shows nothing before setDataList.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int i) {
		// Callers must keep i within 0 to getCount() - 1; the ListView does, as getCount() is 0
		// while mData is null.
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	private static class SortViewHolder{
		public TextView text ;
	}
}
