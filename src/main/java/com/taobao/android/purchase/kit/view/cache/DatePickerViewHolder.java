/*
 * Shows a date picker component as a title with the chosen date beside it. When the component has
 * no selected date text, bindData shows a fixed not-selected label instead.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

@ScanEvent
public final class DatePickerViewHolder extends PurchaseViewHolder {

    @BindEvent(1007)
    public View view;

    protected TextView titleView;

    protected TextView descView;

    public DatePickerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_datepicker, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected final void bindData() {
        // The local variable shadows the inherited field; this.component is the source, and the
        // cast narrows it.
        DatePickerComponent component = (DatePickerComponent) this.component;
        String desc = component.getSelectedDateText();
        // Only null triggers the fallback label. An empty string is shown as is and leaves the
        // text blank.
        if (desc == null) {
            desc = "未选择";
        }
        titleView.setText(component.getTitle());
        descView.setText(desc);
    }

}
