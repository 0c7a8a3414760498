/*
 * Reacts to edits in an InputHolder's field. After each change it reads the holder's currently
 * bound InputComponent and copies the text into InputHolder.cellPhoneNum when that component uses
 * the CONTACTS plugin. It then passes the text to realTimeValidate.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

class InputWatcher implements TextWatcher {

    final InputHolder owner;

    InputWatcher(InputHolder widget) {
        this.owner = widget;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newValue = s.toString();
        // Read on every change rather than cached, so rebinding the holder to another component
        // redirects validation to it.
        InputComponent component = (InputComponent) owner.component;
        if (component.getPlugin() == InputComponentPlugin.CONTACTS) {
            InputHolder.cellPhoneNum = newValue;
        }
        component.realTimeValidate(newValue);
    }
}
