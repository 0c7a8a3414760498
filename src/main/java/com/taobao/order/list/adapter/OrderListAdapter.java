/*
 * Feeds the order list from the inherited cell list. Each position yields one order cell, drawn
 * through a holder from getViewHolder. When the list is null or empty, the adapter reports one row
 * only if isShowEmptyView allows it, and that row is an inflated placeholder. Holders are kept in
 * each row view's tag, so recycled rows rebind their data instead of being built again.
 */
package com.taobao.order.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;

public class OrderListAdapter extends AbsRecommendAdapter {
	public OrderListAdapter(String eventName) {
		super(eventName);
	}

	@Override
	public int getCount() {
		// With no cells the count falls back to the empty-view flag: one row for the placeholder,
		// or zero to show nothing. A non-empty list always counts its cells.
		if (mCellList != null && mCellList.size() > 0) {
			return mCellList.size();
		} else {
			if (isShowEmptyView()) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	@Override
	public OrderCell getItem(int position) {
		// Only positions below mCellList.size() are valid here; the placeholder row counted by
		// getCount has no cell behind it.
		return mCellList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This is the same emptiness test as getCount, so the single placeholder row is drawn
		// here; convertView is not reused for it.
		if (isNoRecommendAndOrder()) {
			return getEmptyView(false, parent);
		}
		return getOrderDataView(position, convertView, parent);
	}

	private boolean isNoRecommendAndOrder() {
		return mCellList == null || mCellList.size() <= 0;
	}

	private View getOrderDataView(int position, View convertView,
			ViewGroup parent) {
		AbsHolder viewHolder = null;
		// A new row gets its holder from getViewHolder and keeps it in the view's tag. A recycled
		// row reads the holder back from the tag, so that tag must hold an AbsHolder or null.
		if (convertView == null) {
			viewHolder = getViewHolder(position, parent.getContext());
			if (viewHolder != null) {
				convertView = viewHolder.makeView(parent);
				if (convertView != null) {
					convertView.setTag(viewHolder);
				} else {
					// Dropping the holder when makeView gives no view sends control to the
					// blank-view fallback below.
					viewHolder = null;
				}
			}
		} else {
			viewHolder = (AbsHolder) convertView.getTag();
		}
		if (viewHolder != null) {
			// The namespace is applied again on every bind, for fresh and recycled holders alike.
			viewHolder.setEventNameSpace(mNameSpace);
			viewHolder.bindData(mCellList.get(position));
		} else {
			// With no usable holder, a plain empty View is returned, so getView never hands back
			// null.
			convertView = new View(parent.getContext());
		}
		return convertView;
	}

	private View getEmptyView(boolean isRecommendProduct, ViewGroup parent) {
		if (parent == null)
			return null;

		Context context = parent.getContext();
		// A fresh placeholder is inflated on each call, with attachToRoot false so the list adds
		// it itself.
		View emptyView = LayoutInflater.from(context).inflate(
				R.layout.order_no_data, parent, false);
		TextView noDataTextView1 = (TextView) emptyView
				.findViewById(R.id.sub_title_tv);
		TextView noDataTextView2 = (TextView) emptyView
				.findViewById(R.id.title_tv);

		noDataTextView1.setText("可以去看看有哪些想买的");
		noDataTextView2.setText(context
				.getString(R.string.order_no_data));
		emptyView.setVisibility(View.VISIBLE);
		return emptyView;
	}
}
