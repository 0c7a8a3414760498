/*
 * Turns the page protocol into JSON with fastjson, re-indents it with tabs and shows it in a
 * dialog. Nothing is shown when the page has no protocol.
 */
package com.taobao.weapp.debug;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.protocol.WeAppProtocol;
import com.taobao.weapp.utils.JsonUtils;

class ProtocolClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;

    ProtocolClickListener(WeAppDebugManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        WeAppProtocol protocol = manager.weApp.getProtocol();
        if (protocol != null) {
            String protocolText = JSON.toJSONString(protocol);
            manager.showDialog("页面协议", JsonUtils.formatJson(protocolText, "\t"));
        }
    }
}
