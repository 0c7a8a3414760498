/*
 * Shows an installment picker component's title and description. An arrow is shown only while the
 * holder is enabled.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

@ScanEvent
public final class InstallmentPickerViewHolder extends PurchaseViewHolder {

    @BindEvent(1006)
    public View view;
    private TextView titleView;
    private TextView descView;
    private View arrowView;

    public InstallmentPickerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installment_picker, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        arrowView = view.findViewById(R.id.v_arrow);
        return view;
    }

    @Override
    protected final void bindData() {
        InstallmentPickerComponent component = (InstallmentPickerComponent) this.component;
        String title = component.getTitle();
        String desc = component.getDesc();
        // Title and description are set as given, with no null or empty fallback.
        titleView.setText(title);
        descView.setText(desc);
        // isEnabled() is read at bind time. setEnabled is not overridden here, so a later change
        // in enabled state leaves the arrow as it is until bindData runs again.
        if (isEnabled()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

}
