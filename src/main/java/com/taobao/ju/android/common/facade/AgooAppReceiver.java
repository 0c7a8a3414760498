/*
 * Receiver that TaobaoAgooFacade.bindApp hands to the ACCS manager. Bind, unbind, send and data
 * events are only written to the log under the facade's tag, while service lookups are answered
 * from the facade's shared services map.
 */
package com.taobao.ju.android.common.facade;

import android.text.TextUtils;

import com.taobao.accs.IAppReceiver;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.Map;

final class AgooAppReceiver implements IAppReceiver {
    @Override
    public void onData(String userId, String dataId, byte[] data) {
        LogUtil.i(TaobaoAgooFacade.TAG, "onData userId:" + userId + " dataId:" + dataId);
    }

    @Override
    public void onBindApp(int errorCode) {
        LogUtil.i(TaobaoAgooFacade.TAG, "onBindApp errorCode:" + errorCode);
    }

    @Override
    public void onUnbindApp(int errorCode) {
        LogUtil.i(TaobaoAgooFacade.TAG, "onUnbindApp errorCode:" + errorCode);

    }

    @Override
    public void onBindUser(String userId, int errorCode) {

        LogUtil.i(TaobaoAgooFacade.TAG, "onBindUser userId:" + userId + " errorCode:" + errorCode);

    }

    @Override
    public void onUnbindUser(int errorCode) {
        LogUtil.i(TaobaoAgooFacade.TAG, "onUnbindUser errorCode:" + errorCode);

    }

    @Override
    public void onSendData(String dataId, int errorCode) {
        LogUtil.i(TaobaoAgooFacade.TAG, "onSendData dataId:" + dataId + " errorCode:" + errorCode);

    }

    @Override
    public String getService(String serviceId){
        // An id with no entry, or one mapped to an empty value, yields an empty string instead of
        // null.
        String service = TaobaoAgooFacade.services.get(serviceId);
        return TextUtils.isEmpty(service) ? "" : service;
    }
    
    @Override
    public Map<String, String> getAllServices(){
        // Returns the shared map itself, so later getService lookups see any change the caller
        // makes to it.
        return TaobaoAgooFacade.services;
    }
}
