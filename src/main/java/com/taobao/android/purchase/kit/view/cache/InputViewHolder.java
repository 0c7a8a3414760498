/*
 * Renders an input component as an optional title over an editable field. makeView inflates and
 * caches the views. bindData copies title, hint and value from the component, picks a numeric or
 * text keyboard by plugin, and then attaches InputTextWatcher, which pushes later edits back to
 * the component. The watcher is detached at the start of each bind and reattached at its end.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

public final class InputViewHolder extends PurchaseViewHolder {

    /**
     * Shared across all instances. InputTextWatcher writes it when a contacts-type field changes.
     */
    public static String cellPhoneNum;

    protected EditText inputView;

    protected TextView titleView;

    /**
     * One watcher per holder, created with the holder so that it can read the bound component.
     */
    private TextWatcher textWatcher = new InputTextWatcher(this);

    public InputViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        final View view = View.inflate(context, R.layout.purchase_holder_input, null);

        inputView = (EditText) view.findViewById(R.id.et_input);
        titleView = (TextView) view.findViewById(R.id.tv_title);

        return view;
    }

    @Override
    protected final void bindData() {
        InputComponent component = (InputComponent) this.component;

        inputView.removeTextChangedListener(textWatcher);//这里防止updateView时视图中字符的改变影响数据源.

        final String title = component.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        final String placeholder = component.getPlaceholder();
        // Null and empty both give an empty hint, which clears any hint left from an earlier bind.
        if (placeholder != null && !placeholder.isEmpty()) {
            inputView.setHint(placeholder);
        } else {
            inputView.setHint("");
        }

        final String value = component.getValue();
        // A null or empty value clears the field, so stale text from an earlier component does not
        // remain.
        if (value != null && !value.isEmpty()) {
            inputView.setText(value);
        } else {
            inputView.setText("");
        }

        InputComponentPlugin plugin = component.getPlugin();

        // CONTACTS gets a number-only keyboard; every other plugin gets plain text.
        switch (plugin) {
            case CONTACTS:
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        // Attached last, after setText, so the text set during binding never reaches the
        // component; only later edits do.
        inputView.addTextChangedListener(textWatcher);
    }

}
