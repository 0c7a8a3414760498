/*
 * Replaces the page's shared data pool with JSON typed into a dialog's text field, then refreshes
 * the root component so the views are redrawn from the new data.
 */
package com.taobao.weapp.debug;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.util.Map;

class DataPoolRestoreListener implements DialogInterface.OnClickListener {
    final WeAppDebugManager manager;
    final EditText inputView;

    DataPoolRestoreListener(WeAppDebugManager manager, EditText inputView) {
        this.manager = manager;
        this.inputView = inputView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map sharedDataPool = JSON.parseObject(inputView.getText().toString(), Map.class);
        // When parsing gives null, the current pool is left untouched.
        if (sharedDataPool == null) {
            return;
        }
        // The existing map is cleared and then refilled, so keys missing from the input are
        // removed rather than kept.
        manager.weApp.getDataManager().getSharedDataPool().clear();
        manager.weApp.getDataManager().getSharedDataPool().putAll(sharedDataPool);
        manager.weApp.getRootComponent().refreshView();
    }
}
