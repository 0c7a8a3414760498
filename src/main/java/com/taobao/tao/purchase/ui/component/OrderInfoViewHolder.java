/*
 * Shows the title of an OrderGroupComponent in a row inflated from purchase_order_info.
 */
package com.taobao.tao.purchase.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

public class OrderInfoViewHolder extends ComponentViewHolder {

    protected TextView titleText;
    
    public OrderInfoViewHolder(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_order_info, null);
        titleText = (TextView)view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        // The bound component must be an OrderGroupComponent, or this cast throws
        // ClassCastException. titleText is already set because makeView runs in initView before
        // any bind.
        OrderGroupComponent component = (OrderGroupComponent)this.component;
        titleText.setText(component.getTitle());
    }



}
