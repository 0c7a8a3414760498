/*
 * Shows an order group's shop name and icon. makeView inflates the order-info layout and looks up
 * its title and icon views. bindData fills the title, with a fixed fallback, and loads the icon at
 * the icon view's layout size, or hides it.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

public class ShopView extends PurchaseViewHolder {

	protected TextView titleText;
	protected ImageView iconView;

	public ShopView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		// This reuses the same layout as OrderInfoView, here also looking up its iv_icon view.
		View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		iconView = (ImageView) view.findViewById(R.id.iv_icon);
		return view;
	}

	@Override
	protected void bindData() {
		OrderGroupComponent orderBizComponent = (OrderGroupComponent) this.component;
		String shopTitle = orderBizComponent.getTitle();
		// A null or empty shop title falls back to fixed text meaning "shop: no shop information".
		if (TextUtils.isEmpty(shopTitle))
			shopTitle = "店铺：暂无店铺信息";
		titleText.setText(shopTitle);

		String shopIconUrl = orderBizComponent.getIcon();
		// Only a null URL hides the icon. An empty URL is still passed to the loader and the icon
		// stays visible.
		if (shopIconUrl != null) {
			ImageLoader2.loadImage(shopIconUrl, iconView.getLayoutParams().width,
					iconView.getLayoutParams().height,
					iconView);
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}

}
