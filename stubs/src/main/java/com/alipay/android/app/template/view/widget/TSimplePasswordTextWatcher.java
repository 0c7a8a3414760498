// Stand-in for the cashier's payword watcher (a billing service's core, can't be had): each change of the six-digit
// field goes to the window's password keeper, keyed by the element.
package com.alipay.android.app.template.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

class TSimplePasswordTextWatcher implements TextWatcher {

    final TEditText textElement;

    TSimplePasswordTextWatcher(TEditText textElement) {
        this.textElement = textElement;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textElement.getWindow().getTemplatePasswordService().onTextChanged(textElement.hashCode(), s.toString(), start,
                before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
