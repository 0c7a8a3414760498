/*
 * Handles a click on an order's status in a HeadHolder. It builds a request from the TemplateItem
 * tagged on the clicked view and the holder's storage component, attaches the item component and a
 * ut_src value of clickedOrderStatus, and posts the request as event 6.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.template.TemplateItem;

class OrderStatusClickListener implements View.OnClickListener {
	final HeadHolder holder;
	final ItemComponent component;

	OrderStatusClickListener(HeadHolder holder, ItemComponent component) {
		this.holder = holder;
		this.component = component;
	}

	@Override
	public void onClick(View v) {
		TemplateItem templateItem = (TemplateItem) v
				.getTag(R.layout.order_list_item_goods);
		OrderRequest orderRequest = new OrderRequest(templateItem,
				holder.mStorageComponent);
		orderRequest.setComponent(component);
		orderRequest.addExtraParams("ut_src", "clickedOrderStatus");
		holder.postEvent(6, orderRequest);
	}
}
