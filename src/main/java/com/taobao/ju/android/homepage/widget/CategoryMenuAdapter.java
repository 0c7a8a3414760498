/*
 * Supplies CategoryMO entries to a grid and shows each entry's name in a one-TextView row. Rows
 * are recycled through a ViewHolder kept in the view tag, and setDatas swaps in a whole new list.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.homepage.R;

import java.util.ArrayList;

public class CategoryMenuAdapter extends BaseAdapter {
	/**
	 * 分类列表的数据
	 */
	ArrayList<CategoryMO> mDatas = new ArrayList<CategoryMO>();

	private Context mContext;

	private LayoutInflater mInflater;

	public CategoryMenuAdapter(Context context) {
		super();
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public CategoryMO getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id is not stable when the data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = null;

		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.jhs_home_category_popup_item,
					null);
			// The root of the inflated layout must itself be a TextView for this cast to hold.
			holder.textView = (TextView) view;
			view.setTag(holder);
		} else {
			view = convertView;
		}
		holder = (ViewHolder) view.getTag();

		holder.textView.setText(getItem(position).name);
		return view;
	}

	public void setDatas(ArrayList<CategoryMO> categories) {
		mDatas = categories;
	}

	private static class ViewHolder {
		TextView textView;
	}
}
