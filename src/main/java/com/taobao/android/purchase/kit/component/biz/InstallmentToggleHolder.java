/*
 * Renders an installment on/off row whose checkbox mirrors the component's checked flag and writes
 * changes back through onCheckedChanged. A tap anywhere on the row flips the checkbox, and the
 * checkbox enabled state follows the row's.
 */
package com.taobao.android.purchase.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

public class InstallmentToggleHolder extends ComponentHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public InstallmentToggleHolder(Context context) {
        super(context);
    }

    private TextView tvTitle;
    private TextView tvSubtitle;
    private CheckBox checkBox;

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installment_toggle, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        // The listener is removed while the stored value is restored at the end of bind, so
        // restoring does not call setChecked on the component. It is reattached as the last step.
        checkBox.setOnCheckedChangeListener(null);
        InstallmentToggleComponent toggleComponent = (InstallmentToggleComponent) component;
        String title = toggleComponent.getTitle();
        String subtitle = toggleComponent.getSubtitle();
        tvTitle.setText(title);
        // A null or empty subtitle hides the line instead of showing a blank row.
        if (TextUtils.isEmpty(subtitle)) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setText(subtitle);
            tvSubtitle.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(toggleComponent.isChecked());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((InstallmentToggleComponent) component).setChecked(isChecked);
    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        // Disabling the row does not disable its children, so the checkbox is switched separately.
        checkBox.setEnabled(isEnabled());
    }

    @Override
    public void onClick(View view) {
        // Flipping the box triggers onCheckedChanged, which updates the component.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
