/*
 * Renders an installment picker row with a title, a description and an arrow, and posts a
 * component event carrying the bound component when the row is tapped.
 */
package com.taobao.android.purchase.kit.component.biz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.ComponentEvent;
import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

public class InstallmentPickerHolder extends ComponentHolder implements View.OnClickListener {

    private TextView titleTV;
    private TextView descTV;
    private View arrowView;

    public InstallmentPickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installment_picker, null);
        titleTV = (TextView) view.findViewById(R.id.tv_title);
        descTV = (TextView) view.findViewById(R.id.tv_desc);
        arrowView = view.findViewById(R.id.v_arrow);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        InstallmentPickerComponent pickerComponent = (InstallmentPickerComponent) component;
        String title = pickerComponent.getTitle();
        String desc = pickerComponent.getDesc();
        titleTV.setText(title);
        descTV.setText(desc);
        // The component is already stored when this runs, so isEnabled reads the current status:
        // the arrow shows only when the status is not DISABLE.
        if (isEnabled()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Guards taps that arrive before any bind, while component is still null.
        if (component != null) {
            EventCenter.getInstance(context).postEvent(new ComponentEvent(context, component, 1004));
        }
    }
}
