/*
 * Adapter that takes a status string from the device callback interface, parses it with fastjson
 * into SystemStatus and passes it to the caller's SystemStatusCallback.
 */
package com.taobao.android.hresource.interactors;

import com.alibaba.fastjson.JSON;
import com.oppo.oiface.CallBack;
import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.SystemStatus;

class OppoStatusCallback implements CallBack {
    /* package */ final OppoResourceInteractor owner;
    /* package */ final SystemStatusCallback callback;

    OppoStatusCallback(OppoResourceInteractor owner, SystemStatusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void systemCallBack(String status) {

        String msg = "querySystemStatus.systemCallback: " + status;
        // Only keys matching SystemStatus fields, here cpuLevel, are filled. The callback runs on
        // whichever thread invokes systemCallBack.
        SystemStatus meminfo = JSON.parseObject(status, SystemStatus.class);
        this.callback.onReportStatus(meminfo);
    }
}
