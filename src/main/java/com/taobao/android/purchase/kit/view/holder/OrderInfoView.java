/*
 * Shows a coupon component's title in a single text view. makeView inflates the order-info layout
 * and keeps its title TextView. bindData casts the bound component to CouponComponent and copies
 * its title. Binding a component of another type throws a ClassCastException.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

/**
 * 显示订单标签
 */
public class OrderInfoView extends PurchaseViewHolder {

	protected TextView titleText;

	public OrderInfoView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		return view;
	}

	@Override
	protected void bindData() {
		CouponComponent component = (CouponComponent) this.component;
		titleText.setText(component.getTitle());
	}

}
