/*
 * Passes the text typed in the input field to the manager's evaluate method and writes the
 * returned string into the result view.
 */
package com.taobao.weapp.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class EvalClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;
    final EditText inputView;
    final TextView resultView;

    EvalClickListener(WeAppDebugManager manager, EditText inputView, TextView resultView) {
        this.manager = manager;
        this.inputView = inputView;
        this.resultView = resultView;
    }

    @Override
    public void onClick(View v) {
        String script = inputView.getText().toString();
        // The script is passed untrimmed, unlike the search listener, which trims its key.
        String result = manager.evaluate(script);
        resultView.setText(result);
    }
}
