/*
 * Binds a checkbox option component to the views inherited from CheckBoxHolder: the name as title,
 * the checked state, an optional description and an optional amount prefixed with the currency
 * symbol. The holder counts as enabled only while the component is not disabled.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionComponent;

/**
 * 勾选项展现Holder，可附带说明文字和金额
 */
public class OptionHolder extends CheckBoxHolder {

    public OptionHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        return super.makeView();
    }

    @Override
    protected void bindData() {
        OptionComponent node = (OptionComponent) component;
        tvTitle.setText(node.getName());
        cb.setChecked(node.isChecked());

        String text = node.getText();
        // There is no else branch, so an empty text leaves tvText's visibility and content as they
        // were before this bind.
        if (!TextUtils.isEmpty(text)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text);
        }

        String value = node.getValue();
        if (!TextUtils.isEmpty(value)) {
            tvValue.setVisibility(View.VISIBLE);
            // The symbol goes directly in front of the value; e.g. symbol "$" and value "5"
            // display "$5".
            tvValue.setText(node.getCurrencySymbol() + value);
        }

    }

    @Override
    public boolean isEnabled() {
        OptionComponent node = (OptionComponent) component;
        // The result comes from the component flag alone; super.isEnabled is not consulted.
        return !node.isDisable();
    }
}
