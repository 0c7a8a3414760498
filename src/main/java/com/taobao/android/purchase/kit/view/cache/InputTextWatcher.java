/*
 * Forwards each edit of an input holder's field to its component for real-time validation. For the
 * contacts plugin it also copies the text into the shared static cellPhoneNum.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

final class InputTextWatcher implements TextWatcher {

    final InputViewHolder owner;

    InputTextWatcher(InputViewHolder holder) {
        owner = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        final String newText = editable.toString();
        InputComponent component = (InputComponent) owner.component;
        // cellPhoneNum is static, so the latest edit in any contacts-type input overwrites the
        // value for every holder.
        if (component.getPlugin() == InputComponentPlugin.CONTACTS) {
            InputViewHolder.cellPhoneNum = newText;
        }
        // Runs for every plugin type, after the phone number is stored.
        component.realTimeValidate(newText);
    }
}
