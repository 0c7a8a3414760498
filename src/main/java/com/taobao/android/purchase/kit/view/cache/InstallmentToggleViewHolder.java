/*
 * Shows an installment toggle component as a title, an optional subtitle and a checkbox that
 * reflects its checked state. bindData stores the cast component in toggle and fills the views.
 * setEnabled keeps the checkbox's enabled flag in step with the holder's.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

@ScanEvent
public final class InstallmentToggleViewHolder extends PurchaseViewHolder {

    @BindEvent(1011)
    public View view;

    /**
     * Cast of the bound component, refreshed on every bindData.
     */
    private InstallmentToggleComponent toggle;

    private TextView titleView;

    private TextView subtitleView;

    private CheckBox checkBox;

    public InstallmentToggleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installment_toggle, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        return view;
    }

    @Override
    protected final void bindData() {
        toggle = (InstallmentToggleComponent) component;
        String title = toggle.getTitle();
        String subtitle = toggle.getSubtitle();
        titleView.setText(title);
        // A null or empty subtitle is hidden with GONE. Otherwise its text is set and it is made
        // visible again, which undoes a hide from an earlier bind.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(toggle.isChecked());
    }

    @Override
    public final void setEnabled() {
        super.setEnabled();
        // Called after super, so isEnabled() returns the new state.
        checkBox.setEnabled(isEnabled());
    }

}
