/*
 * Shows a single title row for an OrderInfoComponent. makeView inflates the layout and sets its
 * background colour from resources once, and bindData only replaces the title text, so the
 * background is not reapplied on later binds.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

public class OrderInfoHolder extends PurchaseViewHolder {
    protected TextView titleText;

    public OrderInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        view.setBackgroundColor(context.getResources().getColor(R.color.PC_B_I));
        titleText = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        OrderInfoComponent component = (OrderInfoComponent) this.component;

        titleText.setText(component.getTitle());
    }
}
