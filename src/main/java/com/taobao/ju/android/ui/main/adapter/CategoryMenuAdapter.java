/*
 * Supplies CategoryMO entries to the category pop-up list and shows each entry's name in a
 * TextView inflated from one layout. The constructor fetches a LayoutInflater from the given
 * context. getView inflates a row only when no recycled view is passed, and keeps the TextView in
 * a ViewHolder tag for reuse. setDatas swaps the backing list by reference and does not call
 * notifyDataSetChanged itself.
 */
package com.taobao.ju.android.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * 分类弹出框对应的Adapter
 */
public class CategoryMenuAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;

	ArrayList<CategoryMO> mDatas = new ArrayList<CategoryMO>();

	public CategoryMenuAdapter(Context context) {
		// The condition is the constant false, so this branch never runs.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.mContext = context;
		this.mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The row id is simply its position in the current list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.jhs_frag_tab1_pop_category, null);
			// The layout's root view must itself be a TextView, or this cast throws.
			holder.textView = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CategoryMO cm = mDatas.get(position);
		holder.textView.setText(cm.name);
		return convertView;
	}
	
	public void setDatas(ArrayList<CategoryMO> datas) {
		// Passing null makes the next getCount call throw.
		this.mDatas = datas;
	}

	private static class ViewHolder {
		TextView textView;

		private ViewHolder() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

}
