/*
 * Shows an order's payment summary, with an item-count title and a price. makeView inflates the
 * layout and keeps the title and price views; bindData then reads the bound order pay component
 * and fills both views, so makeView must run first.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

public final class OrderPayHolder extends PurchaseViewHolder {
    protected TextView titleText;
    protected TextView priceText;
    protected OrderPayComponent payComponent;

    public OrderPayHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_pay, null);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        // The cast throws ClassCastException if the bound component is not an OrderPayComponent.
        payComponent = (OrderPayComponent) component;

        StringBuilder builder = new StringBuilder();
        // With weight "2.5" and quantity 3, the title is "共3件商品，总重 2.5kg". Without a weight it is
        // "共3件商品".
        String totalString = payComponent.getWeight();
        // Only null drops the weight part. An empty weight still gives "总重 kg", which is
        // non-empty, so the title gets the comma suffix.
        if (totalString != null) {
            builder.append("总重");
            builder.append(" ").append(totalString).append("kg");
        }
        String weightInfo = builder.toString();

        // weightInfo is empty only when the weight was null, and then no comma is appended.
        titleText.setText(String.format("%s%s", "共" + payComponent.getQuantity() + "件商品", !TextUtils.isEmpty(weightInfo) ? "，" + weightInfo : ""));
        // Symbol and price are joined as returned, e.g. "¥" + "99.00" gives "¥99.00".
        priceText.setText(payComponent.getCurrencySymbol() + payComponent.getPrice());
    }
}
