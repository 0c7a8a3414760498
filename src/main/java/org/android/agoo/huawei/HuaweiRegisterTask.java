/*
 * Runnable that logs the isChannelRegister flag, adds a HuaweiNotifyListener to
 * BaseNotifyClickActivity, and then connects with a HuaweiConnectHandler, which requests the token
 * once a connect result of 0 arrives.
 */
package org.android.agoo.huawei;

import com.taobao.accs.utl.ALog;
import com.taobao.agoo.BaseNotifyClickActivity;

final class HuaweiRegisterTask implements Runnable {
    @Override
    public void run() {
        ALog.i("HuaWeiRegister", "register begin", new Object[]{"isChannel", HuaWeiRegister.isChannelRegister});
        BaseNotifyClickActivity.addNotifyListener(new HuaweiNotifyListener());
        com.huawei.android.hms.agent.a.connect(null, new HuaweiConnectHandler(this));
    }
}
