/*
 * Keeps a verification code component's value equal to the text in its field, with one watcher per
 * owning holder.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.VerificationCodeComponent;

final class ComponentTextWatcher implements TextWatcher {

    final VerificationCodeHolder owner;

    ComponentTextWatcher(VerificationCodeHolder holder) {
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
        // Fires after every edit, including text set from code, and stores the whole current text.
        // An emptied field stores an empty string.
        String code = editable.toString();
        ((VerificationCodeComponent) owner.component).setValue(code);
    }
}
