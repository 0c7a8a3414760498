/*
 * Callback for a token request that only logs the returned code under the HuaWeiRegister tag and
 * takes no further action on any code.
 */
package org.android.agoo.huawei;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.taobao.accs.utl.ALog;

final class HuaweiTokenHandler implements GetTokenHandler {
    @Override
    public void onResult(int rtnCode) {
        ALog.i("HuaWeiRegister", "getToken", new Object[]{"result", Integer.valueOf(rtnCode)});
    }
}
