/*
 * Shows a select row with its title and the name of the chosen option. The inflated root view is
 * kept in a field that carries @BindEvent id 1016.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

@ScanEvent
public final class SelectHolder extends PurchaseViewHolder {
    @BindEvent(1016)
    public View view;
    protected TextView titleText;
    protected TextView descText;

    public SelectHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_select, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected void bindData() {
        SelectComponent selectComponent = (SelectComponent) component;
        // Only null is replaced by the fixed placeholder text; an empty name is shown as empty.
        String optionName = selectComponent.getSelectedOptionName();
        if (optionName == null) {
            optionName = "未选择";
        }
        titleText.setText(selectComponent.getTitle());
        descText.setText(optionName);
    }
}
