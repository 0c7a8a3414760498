/*
 * Starts a free data flow check on the Alitelecom singleton, keyed by the caller's callback id.
 * Both overloads issue the same request and attach a callback whose success and failure methods
 * have empty bodies.
 */
package com.taobao.avplayer;

import com.taobao.avplayer.common.IDWTelecomAdapter;
import com.taobao.avplayer.common.IDWTelecomCallback;
import com.taobao.avplayer.util.ErrorLog;
import com.taobao.chargecenter.Alitelecom;
import com.taobao.chargecenter.AlitelecomCallback;
import com.taobao.chargecenter.response.CheckFreeDataFlowResponse;

public class TelecomAdapterImpl implements IDWTelecomAdapter {
    @Override
    public void checkFreeDataFlow(String callbackId, IDWTelecomCallback callback) {
        // Any Throwable raised while getting the instance or starting the check, including errors,
        // is caught here, and only its message is passed to ErrorLog.
        try {
            Alitelecom.instance().checkFreeDataFlow(callbackId, new AlitelecomCallback<CheckFreeDataFlowResponse>() {
                @Override
                public void onSuccess(CheckFreeDataFlowResponse response, String callbackId) {

                }

                @Override
                public void onFail(String callbackId, int errorCode, String errorMsg) {

                }
            });
        } catch (Throwable e) {
            ErrorLog.e(e.getMessage());
        }
    }
    @Override
    public void checkFreeDataFlow(String callbackId, IDWTelecomCallback callback, Object param) {
        // Same request and handling as the two-argument overload.
        try {
            Alitelecom.instance().checkFreeDataFlow(callbackId, new AlitelecomCallback<CheckFreeDataFlowResponse>() {
                @Override
                public void onSuccess(CheckFreeDataFlowResponse response, String callbackId) {

                }
                @Override
                public void onFail(String s, int i, String s1) {

                }
            });
        } catch (Throwable e) {
            ErrorLog.e(e.getMessage());
        }
    }
}
