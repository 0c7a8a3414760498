/*
 * Resets a result view whenever its input field becomes empty, filling it with the manager's
 * evaluation of an empty script.
 */
package com.taobao.weapp.debug;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.taobao.weapp.utils.StringUtils;

class SearchResetWatcher implements TextWatcher {
    final WeAppDebugManager manager;
    final TextView textView;

    SearchResetWatcher(WeAppDebugManager manager, TextView textView) {
        this.manager = manager;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a change that leaves the field empty does anything. The other two callbacks are
        // required by TextWatcher and do nothing.
        if (StringUtils.isEmpty(s.toString())) {
            textView.setText(manager.evaluate(""));
        }
    }
}
