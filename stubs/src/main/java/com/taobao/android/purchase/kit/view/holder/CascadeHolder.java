// Stand-in for the checkout kit's CascadeHolder (com.taobao.android.purchase.kit.view.holder.CascadeHolder): the row of a
// folding group, showing its title.
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class CascadeHolder extends PurchaseViewHolder {

    private TextView titleView;

    public CascadeHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        titleView = new TextView(context);
        titleView.setPadding(24, 24, 24, 24);
        return titleView;
    }

    @Override
    protected void bindData() {
        titleView.setText(component.getFields().getString("title"));
    }
}
