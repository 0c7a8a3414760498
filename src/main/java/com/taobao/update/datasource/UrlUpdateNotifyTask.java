/*
 * A queued notification that passes the scanned URL from its LoadUpdateInfoTask to the listener as
 * {"url": ...}, with the background flag false and the scan source.
 */
package com.taobao.update.datasource;

import com.alibaba.fastjson.JSONObject;

class UrlUpdateNotifyTask extends NotifyTask {
    final LoadUpdateInfoTask task;
    final UpdateListener listener;

    UrlUpdateNotifyTask(LoadUpdateInfoTask task, UpdateListener callBack,
                                UpdateListener listener) {
        super(callBack);
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", task.url);
        this.listener.onUpdate(false, jsonObject, UpdateConstants.SCAN);
    }
}
