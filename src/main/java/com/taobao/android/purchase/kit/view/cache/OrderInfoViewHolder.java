/*
 * Shows an order info component's title on a row whose background uses the color resource PC_B_I.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

public final class OrderInfoViewHolder extends PurchaseViewHolder {

    protected TextView titleView;

    public OrderInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        final View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        // The color is resolved once from resources when the view is built, not on each bind.
        view.setBackgroundColor(context.getResources().getColor(R.color.PC_B_I));
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected final void bindData() {
        OrderInfoComponent component = (OrderInfoComponent) this.component;
        // Only the title is bound, and its text is set as given.
        titleView.setText(component.getTitle());
    }
}
