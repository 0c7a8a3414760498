/*
 * Text watcher for the simple-password element. After each change it shows one indicator view per
 * entered character among six views looked up by resource name; the other two callbacks do
 * nothing.
 */
package com.alipay.android.app.template.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.android.app.resource.ResourceLookup;
import com.taobao.verify.Verifier;

class SimplePasswordTextWatcher implements TextWatcher {
    final TSimplePassword password;

    SimplePasswordTextWatcher(TSimplePassword password) {
        this.password = password;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // There are six fixed slots: with 4 characters, indicators 1 to 4 are visible and 5 and 6
        // are gone, and characters past six show nothing extra.
        for (int i = 0; i < 6; i++) {
            // IDs are looked up by name on every change, from spwd_iv_1 to spwd_iv_6, and each
            // must exist in contentView.
            int rid = ResourceLookup.getId("spwd_iv_" + (i + 1));
            View view = password.contentView.findViewById(rid);
            if (i < length) {
                // 显示
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
