/*
 * Looks up a typed key in the page's data pool and shows the value after a fixed result prefix.
 */
package com.taobao.weapp.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.weapp.utils.StringUtils;

class SearchClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;
    final EditText inputView;
    final TextView resultView;

    SearchClickListener(WeAppDebugManager manager, EditText inputView, TextView resultView) {
        this.manager = manager;
        this.inputView = inputView;
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        String content = inputView.getText().toString();
        // Empty input shows only the prefix. Otherwise the key is trimmed before the lookup, and
        // because the value is joined by string concatenation, a null result appears as the text
        // null.
        if (StringUtils.isEmpty(content)) {
            resultView.setText("查找结果：");
        } else {
            resultView.setText("查找结果：" + manager.weApp.getFromDataPool(content.trim()));
        }
    }
}
