/*
 * Shows a date-picker row: makeView inflates the layout and keeps the title and description views,
 * and bindData later fills them from the bound DatePickerComponent, so makeView must run before
 * bindData.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

@ScanEvent
public class DatePickerHolder extends PurchaseViewHolder {
    @BindEvent(1007)
    public View view;
    protected TextView titleText, descText;

    public DatePickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_datepicker, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    protected void bindData() {
        DatePickerComponent component = (DatePickerComponent) this.component;
        String selectedDateText = component.getSelectedDateText();
        // With no selected date yet, a fixed placeholder label is shown instead of a blank
        // description.
        if (selectedDateText == null) {
            selectedDateText = "未选择";
        }
        titleText.setText(component.getTitle());
        descText.setText(selectedDateText);
    }


}
