/*
 * Receives the callback from the connect call made in HuaweiRegisterTask, logs the result code,
 * and asks HuaWeiRegister for a token only when that code is 0.
 */
package org.android.agoo.huawei;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.taobao.accs.utl.ALog;

class HuaweiConnectHandler implements ConnectHandler {
    final HuaweiRegisterTask task;

    HuaweiConnectHandler(HuaweiRegisterTask task) {
        this.task = task;
    }

    @Override
    public void onConnect(int result) {
        ALog.i("HuaWeiRegister", "connect", new Object[]{"result", Integer.valueOf(result)});
        // 0 means the connection succeeded, so the token can be requested
        if(result == 0) {
            // Any other result code leaves the token unrequested, and nothing here retries the
            // connection.
            HuaWeiRegister.getToken();
        }

    }
}
