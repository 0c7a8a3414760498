/*
 * Shows an installment picker row and can open its panel without a tap. bindData fills the title
 * and description and shows the arrow only while isEnabled() is true. It posts a PurchaseEvent
 * through EventBus2 when the component reports its panel as not yet shown and asks to navigate to
 * it.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

@ScanEvent
public class InstallmentPickerHolder extends PurchaseViewHolder {
    @BindEvent(1006)
    public View view;
    private TextView titleText, descText;
    private View arrowView;

    public InstallmentPickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installment_picker, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        arrowView = view.findViewById(R.id.v_arrow);
        return view;
    }

    @Override
    protected void bindData() {
        InstallmentPickerComponent component = (InstallmentPickerComponent) this.component;

        final String title = component.getTitle();
        final String desc = component.getDesc();

        titleText.setText(title);
        descText.setText(desc);

        // The arrow reflects isEnabled() as it stands when bindData runs.
        if (isEnabled()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }

        //弹出界面
        if (!component.isInstallmentPickerPanelShown() &&
                component.isNavInstallmentPickerPanel()) {
            // The event carries the context, the component and id 1006, the same id this holder's
            // view is tagged with through @BindEvent.
            EventBus2.getInstance(context).postEvent(new PurchaseEvent(context, component, 1006));
        }
    }
}
