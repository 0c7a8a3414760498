/*
 * Builds an order summary row with a title holding the item count and optional total weight, and a
 * price with its currency symbol. bindData stores the OrderPayComponent in orderComponent first,
 * because each helper reads that field.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

/**
 * 类似于这种结构
 * [共4件商品，总重 2.50kg] [￥5200.00]
 *
 * 布局： purchase_holder_order_pay
 */
public class OrderPayViewHolder extends PurchaseViewHolder {

    protected OrderPayComponent orderComponent;

    protected TextView tvPrice;
    protected TextView tvTitle;

    public OrderPayViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {

        View view = View.inflate(context, R.layout.purchase_holder_order_pay, null);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        return view;

    }

    @Override
    protected void bindData() {

        orderComponent = (OrderPayComponent) this.component;
        String weightText = getWeightText();

        // The comma and weight are added only when getWeightText returns non-empty text. E.g.
        // quantity 4 and weight "2.50" give "共4件商品，总重 2.50kg", and a null weight gives "共4件商品".
        tvTitle.setText(String.format("%s%s", getQuantityText(),
                !TextUtils.isEmpty(weightText) ? "，" + weightText : ""));
        tvPrice.setText(updateVisibility());
    }

    /**
     * 返回带货币符号的价格
     */
    private String updateVisibility() {
        // Plain concatenation, e.g. "￥" and "5200.00" give "￥5200.00". The method changes no
        // visibility.
        return orderComponent.getCurrencySymbol() + orderComponent.getPrice();
    }

    /**
     * 获取购买数量
     */
    private String getQuantityText() {
        return "共" + orderComponent.getQuantity() + "件商品";
    }

    private String getWeightText() {
        StringBuilder weightBuilder = new StringBuilder();
        String weight = orderComponent.getWeight();
        // Only a null weight skips the text; an empty weight still yields "总重 kg".
        if (weight != null) {
            weightBuilder.append("总重");
            weightBuilder.append(" ").append(weight).append("kg");
        }
        return weightBuilder.toString();
    }
}
