/*
 * Shows an installment switch with a title, an optional subtitle and a checkbox. bindData keeps
 * the cast component in toggleComponent and copies its texts and checked flag into the views.
 * setEnabled extends the base class so that the checkbox's own enabled state follows isEnabled().
 */
package com.taobao.android.purchase.kit.view.holder;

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
public class InstallmentToggleHolder extends PurchaseViewHolder {
    @BindEvent(1011)
    public View view;

    private TextView titleText, subtitleText;
    private CheckBox checkBox;
    private InstallmentToggleComponent toggleComponent;

    public InstallmentToggleHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installment_toggle, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        subtitleText = (TextView) view.findViewById(R.id.tv_subtitle);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);

        return view;
    }

    @Override
    protected void bindData() {
        toggleComponent = (InstallmentToggleComponent) this.component;

        final String title = toggleComponent.getTitle();
        final String subtitle = toggleComponent.getSubtitle();

        titleText.setText(title);

        // An empty subtitle hides the view and leaves its old text in place; a non-empty one is
        // set first and then made visible.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(View.VISIBLE);
        }

        // The checked state is copied from the component again on every bind.
        checkBox.setChecked(toggleComponent.isChecked());
    }

    @Override
    public void setEnabled() {
        // The base class update runs first, then the checkbox is synced to isEnabled(); checkBox
        // is only assigned in makeView, which therefore has to have run.
        super.setEnabled();
        checkBox.setEnabled(isEnabled());
    }
}
