/*
 * Reports the outcome of a login attempt to a Weex JavaScript callback as a map with a status
 * field. On success it also reads the current nick and userId from LoginHelper and nests them
 * under "info". Failure and cancel send only their status string.
 */
package com.taobao.ju.android.weexadapter;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

class LoginListener implements ILoginListener {
    final UserModuleAdapter userModuleAdapter;
    final JSCallback callback;

    LoginListener(UserModuleAdapter userModuleAdapter, JSCallback callback) {
        this.userModuleAdapter = userModuleAdapter;
        this.callback = callback;
    }

    @Override // com.taobao.ju.android.injectproviders.ILoginListener
    public void onLoginSuccess(int i) {
        // The success reply is nested, for example {status: "success", info: {nick: ..., userId:
        // ...}}, unlike the flat single-key maps of the other two outcomes.
        Map<String, Object> resp = new HashMap<>();
        resp.put("status", "success");
        Map<String, String> infoMap = new HashMap<>();
        // Nick and userId are read when the success arrives, so they reflect the session that has
        // just logged in.
        String nick = LoginHelper.getNick();
        String userId = LoginHelper.getUserId();
        infoMap.put("nick", nick);
        infoMap.put("userId", userId);
        resp.put("info", infoMap);
        this.callback.invoke(resp);
    }

    @Override // com.taobao.ju.android.injectproviders.ILoginListener
    public void onLoginFailed() {
        Map<String, String> resp = new HashMap<>();
        resp.put("status", "failed");
        this.callback.invoke(resp);
    }

    @Override // com.taobao.ju.android.injectproviders.ILoginListener
    public void onLoginCancel() {
        Map<String, String> resp = new HashMap<>();
        resp.put("status", "cancel");
        this.callback.invoke(resp);
    }
}
