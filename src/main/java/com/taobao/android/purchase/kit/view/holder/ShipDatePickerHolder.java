/*
 * Shows the delivery-method row: a description, an optional capacity tip, an arrow and an icon
 * loaded through ImageLoader2. When the component enables the date picker, a selected delivery
 * time replaces the description, and the tip and arrow appear. With a selected time the icon
 * switches to the protocol-shipping one; otherwise the service icon is shown. isEnabled requires
 * the date picker to be enabled on top of the superclass state.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryDatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;

@ScanEvent
public class ShipDatePickerHolder extends PurchaseViewHolder {

    @BindEvent(1004)
    public View view;

    private TextView tipsView;
    private TextView descView;
    private AliImageView iconView;
    private View arrowView;

    public ShipDatePickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_shipdatepicker, null);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        iconView = (AliImageView) view.findViewById(R.id.iv_icon);
        arrowView = view.findViewById(R.id.iv_arrow);
        return view;
    }

    @Override
    protected void bindData() {
        DeliveryMethodComponent node = (DeliveryMethodComponent) component;

        final boolean enableDatePicker = node.enableDatePicker();
        String value = node.getTip();
        // An empty tip falls back to a string resource here.
        if (!TextUtils.isEmpty(value)) {
            descView.setText(value);
        } else {
            descView.setText(R.string.Purchase_Holder_ShipDatePicker_Desc);
        }

        boolean hasDate = false;

        if (enableDatePicker) {
            arrowView.setVisibility(View.VISIBLE);

            // This assumes getDatePicker returns non-null whenever the picker is enabled.
            DeliveryDatePicker dp = node.getDatePicker();

            if (!TextUtils.isEmpty(dp.getSelectedTimeText())) {
                descView.setText(dp.getSelectedTimeText());
                hasDate = true;
            } else {
                // With no selected time, the tip is set again even when it is empty, which
                // replaces the resource text set above.
                descView.setText(value);
            }

            tipsView.setVisibility(View.VISIBLE);
            // The tip shows one string when capacity is available and the "full" string otherwise.
            tipsView.setText(dp.isAvailableCapacity() ?
                R.string.Purchase_Holder_ShipDatePicker_Tips :
                R.string.Purchase_Holder_ShipDatePicker_FullTips);
        } else {
            arrowView.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
        }

        // 已选送达时间时显示协议送达图标，否则显示服务图标
        String imageUrl = null;
        // hasDate is true only when the picker is enabled and a time is selected.
        if (hasDate) {
            imageUrl = node.getProtocolShipIcon();
        } else {
            imageUrl = node.getServiceIcon();
        }

        if (TextUtils.isEmpty(imageUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            // The image is requested at the icon's layout width and height.
            ImageLoader2.loadImage(imageUrl, iconView.getLayoutParams().width, iconView.getLayoutParams().height, iconView);
        }
    }

    @Override
    public boolean isEnabled() {
        DeliveryMethodComponent node = (DeliveryMethodComponent) component;
        final boolean enableDatePicker = node.enableDatePicker();
        return super.isEnabled() && enableDatePicker;
    }
}
