// Stand-in for the push channel's data listener (com.taobao.accs.base): what a service id registered with
// ACCSManager.registerDataListener hears; the callbacks of TaoBaseService.
package com.taobao.accs.base;

public abstract class AccsAbstractDataListener {
    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, TaoBaseService.ExtraInfo extra);

    public abstract void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extra);

    public abstract void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extra);

    public abstract void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extra);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] response, TaoBaseService.ExtraInfo extra);
}
