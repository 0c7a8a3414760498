// Stand-in for the AVFS disk monitor's push listener (com.taobao.alivfssdk.monitor.accs, not in the tree): a pushed
// command on its service starts a scan at once.
package com.taobao.alivfssdk.monitor.accs;

import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.alivfssdk.monitor.AVFSMonitor;

public class AccsDataListener extends AccsAbstractDataListener {
    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, TaoBaseService.ExtraInfo extra) {
        AVFSMonitor.getInstance().start(true);
    }

    @Override
    public void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extra) {
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extra) {
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extra) {
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, TaoBaseService.ExtraInfo extra) {
    }
}
