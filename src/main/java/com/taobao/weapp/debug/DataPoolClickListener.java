/*
 * Shows a snapshot of the page's shared data pool as tab-indented JSON in the manager's data-pool
 * dialog.
 */
package com.taobao.weapp.debug;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.utils.JsonUtils;

import java.util.Map;

class DataPoolClickListener implements View.OnClickListener {
    final WeAppDebugManager manager;

    DataPoolClickListener(WeAppDebugManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> dataPool = manager.weApp.getDataManager().getSharedDataPool();
        // A null pool opens no dialog at all, unlike the basic-info listener, which shows one
        // every time.
        if (dataPool != null) {
            String protocolText = JSON.toJSONString(dataPool);
            manager.showDatapoolDialog("数据池快照", JsonUtils.formatJson(protocolText, "\t"));
        }
    }
}
