/*
 * Shows a multi-select component as a title plus the name of the selected option. makeView
 * inflates the select layout and keeps both text views. bindData casts the bound component to
 * MultiSelectComponent, copies its title, and shows the selected option's name or a placeholder.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;

@ScanEvent
public class SelectView extends PurchaseViewHolder {

	@BindEvent(1016)
	public View view;
	protected TextView titleText;
	protected TextView descText;

	public SelectView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		view = View.inflate(context, R.layout.purchase_holder_select, null);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		descText = (TextView) view.findViewById(R.id.tv_desc);
		return view;
	}

	@Override
	protected void bindData() {
		MultiSelectComponent selectComponent = (MultiSelectComponent) component;
		String selected = selectComponent.getSelectedOptionName();

		// Only null triggers the "未选择" (not selected) placeholder. An empty name is shown as empty
		// text.
		if (selected == null) {
			selected = "未选择";
		}
		titleText.setText(selectComponent.getTitle());
		descText.setText(selected);
	}

}
