/*
 * Answers Weex user-module calls from LoginManager's static state: the login status, a login flow,
 * and logout. Each method replies through the JS callback with a map. getUserInfo and logout use
 * an "isLogin" string flag. login reports "status" as success, failed or cancel, and on success
 * adds the nick and user id. A login is started only when no user is logged in; otherwise the
 * current user is returned at once.
 */
package com.taobao.ju.android.weex.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class UserModuleAdapter implements IUserModuleAdapter {

    @Override
    public void getUserInfo(Context context,final JSCallback callback){
        // Values are strings, so the flag is "true" or "false" rather than a boolean.
        final Map<String, String> mapInfo = new HashMap<String, String>();

        if (com.taobao.ju.android.common.login.LoginManager.hasLogin()) {
            String user = com.taobao.ju.android.common.login.LoginManager.getNick();
            String userId = com.taobao.ju.android.common.login.LoginManager.getUserId();
            // A logged-in state with a missing nick or id is reported as not logged in; e.g. a
            // known id with an empty nick yields only isLogin "false".
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(userId)) {
                mapInfo.put("isLogin", "true");
                mapInfo.put("nick", user);
                mapInfo.put("userId", userId);
            }else {
                mapInfo.put("isLogin", "false");
            }
        } else {
            mapInfo.put("isLogin", "false");
        }

        callback.invoke(mapInfo);
    }

    @Override
    public void login(Context context, final JSCallback callback) {
        // When already logged in, it replies at once with success and the current nick and id,
        // without the non-empty check getUserInfo makes.
        if (com.taobao.ju.android.common.login.LoginManager.hasLogin()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("status", "success");
            Map<String, String> mapInfo = new HashMap();
            String user = com.taobao.ju.android.common.login.LoginManager.getNick();
            String userId = com.taobao.ju.android.common.login.LoginManager.getUserId();
            mapInfo.put("nick", user);
            mapInfo.put("userId", userId);
            map.put("info", mapInfo);
            callback.invoke(map);
        } else {
            // Otherwise it starts a login keyed by the context's hash code; one of the three
            // listener methods answers the callback later.
            com.taobao.ju.android.common.login.LoginManager.login(new ILoginListener() {
                @Override
                public void onLoginSuccess(int action) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("status", "success");
                    Map<String, String> mapInfo = new HashMap<String, String>();
                    // Nick and id are read after login completes, so they reflect the newly
                    // logged-in user.
                    String user = com.taobao.ju.android.common.login.LoginManager.getNick();
                    String userId = com.taobao.ju.android.common.login.LoginManager.getUserId();
                    mapInfo.put("nick", user);
                    mapInfo.put("userId", userId);
                    map.put("info", mapInfo);
                    callback.invoke(map);
                }

                @Override
                public void onLoginFailed() {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("status", "failed");
                    callback.invoke(map);
                }

                @Override
                public void onLoginCancel() {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("status", "cancel");
                    callback.invoke(map);
                }
            }, context.hashCode());
        }
    }

    /**
     * Logs out a logged-in user, then replies with isLogin "false" either way.
     */
    @Override
    public void logout(Context context, JSCallback callback) {
        // Logs out only when a user is logged in; the reply is the same either way.
        if (com.taobao.ju.android.common.login.LoginManager.hasLogin()) {
            com.taobao.ju.android.common.login.LoginManager.logout();
        }
        Map<String, String> mapInfo = new HashMap<String, String>();
        mapInfo.put("isLogin", "false");
        callback.invoke(mapInfo);
    }
}
