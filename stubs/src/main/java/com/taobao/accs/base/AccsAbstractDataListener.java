// Stand-in for the ACCS channel's data listener base (com.taobao.accs.base, not in the tree): what a service that
// registers with ACCSManager.registerDataListener hears; no channel runs, so nothing calls it here.
package com.taobao.accs.base;

public abstract class AccsAbstractDataListener {
    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, TaoBaseService.ExtraInfo extra);

    public abstract void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extra);

    public abstract void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extra);

    public abstract void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extra);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] response, TaoBaseService.ExtraInfo extra);
}
