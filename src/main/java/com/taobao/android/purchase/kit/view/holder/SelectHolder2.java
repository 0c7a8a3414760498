/*
 * Shows a select row: makeView inflates the select layout and keeps the title and description
 * views, and bindData fills them with the SelectComponent's title and the name of its selected
 * option.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

@ScanEvent
public class SelectHolder2 extends PurchaseViewHolder {
    @BindEvent(1014)
    public View view;
    private TextView titleText, descText;

    public SelectHolder2(Context context) {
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
        SelectComponent component = (SelectComponent) this.component;
        String selectedOptionName = component.getSelectedOptionName();
        // A null option name falls back to a fixed placeholder label, so the row never shows an
        // empty description.
        if (selectedOptionName == null) {
            selectedOptionName = "未选择";
        }
        titleText.setText(component.getTitle());
        descText.setText(selectedOptionName);
    }
}
