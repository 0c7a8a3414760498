/*
 * Shows an editable text field for an InputComponent. bindData copies the title, placeholder,
 * value and input type into the views while the holder's single InputWatcher is detached. It then
 * reattaches the watcher, so only later edits reach it; the watcher validates them and may record
 * a phone number in the shared static field.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;

public class InputHolder extends PurchaseViewHolder {
    protected EditText inputText;
    protected TextView titleText;
    /**
     * One watcher per holder, created with this holder, so the remove and add calls in bindData
     * always act on the same instance.
     */
    private TextWatcher textWatcher = new InputWatcher(this);

    /**
     * Static, so one value is shared by every InputHolder; InputWatcher writes the latest text
     * here whenever the bound component's plugin is CONTACTS.
     */
    public static String cellPhoneNum;

    public InputHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_input, null);
        inputText = (EditText) view.findViewById(R.id.et_input);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        InputComponent component = (InputComponent) this.component;

        //首先移除listener, 防止速度赋值的时候输入错误的判断
        inputText.removeTextChangedListener(textWatcher);

        String title = component.getTitle();
        // A null or empty title hides the title view instead of leaving an empty gap.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        String placeholder = component.getPlaceholder();
        if ((placeholder == null) || placeholder.isEmpty()) {
            inputText.setHint("");
        } else {
            inputText.setHint(placeholder);
        }

        String value = component.getValue();
        if ((value == null) || (value.isEmpty())) {
            inputText.setText("");
        } else {
            inputText.setText(value);
        }

        InputComponentPlugin plugin = component.getPlugin();
        // The CONTACTS plugin limits the keyboard to digits; every other plugin value gets plain
        // text input.
        switch (plugin) {
            case CONTACTS:
                inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                inputText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        // Added only after the setText above, so the value loaded from the component is neither
        // validated nor copied to cellPhoneNum.
        inputText.addTextChangedListener(textWatcher);
    }
}
