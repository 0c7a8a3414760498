/*
 * Shows second-level categories as rows of text only, with the selected row's text in the
 * highlight color and all others in the normal color. The selection starts at -1, so no row is
 * highlighted until setNowSelectPosition picks one. setDataList treats two lists as the same when
 * their first elements have the same numeric cid, and then keeps the current data and selection;
 * otherwise it swaps the data, clears the selection and redraws.
 */
package com.taobao.ju.android.compat.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;
import java.util.List;

public class CategorySecondAdapter extends BaseAdapter {


	private Context mContext;

	protected List<?> mData;

	// adapter中布局资源的id
	protected int mResource;
	protected LayoutInflater mInflater;
	protected ArrayList<CategorySecondViewHolder> holders;

	private int mPreSelectPosition = -1;// 前一个选择的position
	/**
	 * -1 matches no position, so every row uses the normal text color.
	 */
	private int mNowSelectPosition = -1;// 当前选择的position

	/**
	 * 构造函数
	 * 
	 * @param contextParam
	 * @param resourceIdParam
	 */
	public CategorySecondAdapter(Context contextParam, int resourceIdParam) {
		this.mResource = resourceIdParam;
		mInflater = (LayoutInflater) contextParam
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		holders = new ArrayList<CategorySecondViewHolder>();
		this.mContext = contextParam;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		if (view == null) {
			CategorySecondViewHolder holder = new CategorySecondViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.jhs_main_life_popup_category_second, null);
			// Set once at inflation, since rows stay white whatever the selection.
			view.setBackgroundColor(mContext.getResources().getColor(R.color.jhs_white));
			holder.text = (TextView) view.findViewById(R.id.jhs_text);
			view.setTag(holder);
		}

		CategoryMO category = (CategoryMO) this.getItem(i);
		CategorySecondViewHolder holder = (CategorySecondViewHolder) view.getTag();
		// The cast requires every element of mData to be a CategoryMO.
		holder.text.setText(category.name);

		//设置text color
		if(mNowSelectPosition == i){
			// Both branches set a color so a recycled row never keeps the highlight of the row it
			// showed before.
			holder.text.setTextColor(mContext.getResources().getColor(R.color.jhs_lifeSortTabSelected)) ;
		}
		else{
			holder.text.setTextColor(mContext.getResources().getColor(R.color.jhs_big_K)) ;
		}

		return view;
	}

	/**
	 * 填充数据
	 * 
	 * @param data
	 */
	public void setDataList(List<?> data) {
		// Only the first element's cid is compared; for example an old list and a new list both
		// starting with cid "12" return early even if later elements differ. Long.parseLong throws
		// NumberFormatException for a cid that is not a number.
		long oldCid ;
		if(mData != null && mData.size() > 0){
			CategoryMO newCategory =  (CategoryMO)mData.get(0);
			oldCid = Long.parseLong(newCategory.cid) ;
		}
		else{
			oldCid = -1 ;
		}
		
		long newCid ;
		if(data != null && data.size() > 0){
			CategoryMO category = (CategoryMO)data.get(0);
			newCid = Long.parseLong(category.cid);
		}
		else{
			// Differs from the -1 used for the old list, so an empty or null old list and an empty
			// or null new list never compare equal and the data is still replaced.
			newCid = -2 ;
		}
		
		if(oldCid == newCid){
			return ;
		}
		
		// A real change of list clears the selection, so no row is highlighted.
		mPreSelectPosition = -1;
		mNowSelectPosition = -1;

		this.mData = data;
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

	private static class CategorySecondViewHolder {

		public TextView text;
	}

}
