/*
 * Shows the order info component's title in a single text view inflated from the order info
 * layout. makeView must run before bindData, which casts the bound component to OrderInfoComponent
 * and sets its title.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

public final class OrderInfoHolder extends PurchaseViewHolder {
    protected TextView titleText;

    public OrderInfoHolder(Context context) {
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
        OrderInfoComponent info = (OrderInfoComponent) component;
        titleText.setText(info.getTitle());
    }
}
