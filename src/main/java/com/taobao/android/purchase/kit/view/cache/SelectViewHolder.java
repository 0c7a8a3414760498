/*
 * Shows a select component's title and the name of its selected option. When no option name is
 * available, a fixed not-selected label is shown instead.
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
public final class SelectViewHolder extends PurchaseViewHolder {

    @BindEvent(1014)
    public View view;

    private TextView titleView;

    private TextView descView;

    public SelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_select, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected final void bindData() {
        SelectComponent selectComponent = (SelectComponent) component;
        // The local title holds the selected option's name, which goes to descView; the
        // component's own title goes to titleView.
        String title = selectComponent.getSelectedOptionName();
        // Only null triggers the label; an empty name is shown as a blank.
        if (title == null) {
            title = "未选择";
        }
        titleView.setText(selectComponent.getTitle());
        descView.setText(title);
    }

}
