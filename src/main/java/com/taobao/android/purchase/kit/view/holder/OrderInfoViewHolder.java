/*
 * Shows an order info row whose single title comes from the bound OrderInfoComponent. makeView
 * inflates purchase_holder_order_info and finds the title view, which bindData needs before it
 * copies the title.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;

public class OrderInfoViewHolder extends PurchaseViewHolder {

    /**
     * 标题
     */
    protected TextView tvTitle;

    public OrderInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        // The cast expects the bound component to be an OrderInfoComponent; any other type throws
        // ClassCastException.
        OrderInfoComponent component = (OrderInfoComponent) this.component;
        tvTitle.setText(component.getTitle());
    }
}
