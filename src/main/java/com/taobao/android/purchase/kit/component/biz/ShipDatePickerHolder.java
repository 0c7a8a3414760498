/*
 * Renders a delivery-method row as a ship-date picker entry. The description comes from the
 * selected time text, the component tip or a string resource. The tips line and the arrow appear
 * only when the component enables the date picker. isEnabled also requires that picker, and a tap
 * posts a component event.
 */
package com.taobao.android.purchase.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.ComponentEvent;
import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryDatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;

public class ShipDatePickerHolder extends ComponentHolder implements View.OnClickListener {

    private TextView tipsTV;
    private TextView descTV;
    private View arrowView;

    public ShipDatePickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_shipdatepicker, null);
        tipsTV = (TextView) view.findViewById(R.id.shipdatepicker_tips);
        descTV = (TextView) view.findViewById(R.id.shipdatepicker_desc);
        arrowView = view.findViewById(R.id.shipdatepicker_arrow);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        DeliveryMethodComponent deliveryMethodComponent = (DeliveryMethodComponent)component;
        boolean showDate = deliveryMethodComponent.enableDatePicker();
        String deliveryTip = deliveryMethodComponent.getTip();
        // This is the fallback text for an empty tip. With the picker enabled, the branch below
        // overwrites it, so it shows only when the picker is off.
        if (!TextUtils.isEmpty(deliveryTip)) {
            descTV.setText(deliveryTip);
        } else {
            descTV.setText(R.string.Purchase_Holder_ShipDatePicker_Desc);
        }
        if (showDate) {
            arrowView.setVisibility(View.VISIBLE);
            DeliveryDatePicker datePicker = deliveryMethodComponent.getDatePicker();
            // A chosen time wins; otherwise the raw tip is shown, even when it is empty.
            if (!TextUtils.isEmpty(datePicker.getSelectedTimeText())) {
                descTV.setText(datePicker.getSelectedTimeText());
            } else {
                descTV.setText(deliveryMethodComponent.getTip());
            }
            tipsTV.setVisibility(View.VISIBLE);
            // Picks the normal or the full message from the picker's capacity flag.
            tipsTV.setText(datePicker.isAvailableCapacity() ? R.string.Purchase_Holder_ShipDatePicker_Tips : R.string.Purchase_Holder_ShipDatePicker_FullTips);
        } else {
            arrowView.setVisibility(View.GONE);
            tipsTV.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isEnabled() {
        // A row whose picker is off is disabled regardless of status.
        boolean inside = ((DeliveryMethodComponent)component).enableDatePicker();
        return super.isEnabled() && inside;
    }

    @Override
    public void onClick(View v) {
        // Guards taps before the first bind, while component is still null.
        if (component != null) {
            EventCenter.getInstance(context).postEvent(new ComponentEvent(context, component, 1002));
        }
    }
}
