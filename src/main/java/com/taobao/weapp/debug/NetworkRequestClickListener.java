/*
 * Shows the manager's last recorded request as text in a dialog, or a placeholder message when
 * none has been recorded.
 */
package com.taobao.weapp.debug;

import android.view.View;

class NetworkRequestClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;

    NetworkRequestClickListener(WeAppDebugManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        String content = (manager.lastRequest != null ? manager.lastRequest.toString() : "暂无请求");
        manager.showDialog("网络请求", content);
    }
}
