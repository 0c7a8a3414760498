/*
 * Answers Weex user requests from LoginHelper's login state, returning a map through the
 * JSCallback. getUserInfo and logout report isLogin as the string "true" or "false". login reports
 * status "success", "failed" or "cancel", with nick and userId under info on success.
 */
package com.taobao.ju.android.weex.module;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class JuWXUserModule implements IUserModuleAdapter {

    @Override
    public void getUserInfo(Context context, JSCallback jsCallback) {
        Map<String, Object> data = new HashMap<>();
        if (LoginHelper.hasLogin()) {
            String nick = LoginHelper.getNick();
            String userId = LoginHelper.getUserId();
            // A session missing its nick or user id is reported as logged out, so a "true" result
            // always carries both values.
            if (TextUtils.isEmpty(nick) || TextUtils.isEmpty(userId)) {
                data.put("isLogin", "false");
            } else {
                data.put("isLogin", "true");
                data.put("nick", nick);
                data.put("userId", userId);
            }
        } else {
            data.put("isLogin", "false");
        }
        jsCallback.invoke(data);
    }

    @Override

    public void login(Context context, JSCallback jsCallback) {
        // When already logged in, the callback fires at once with the same success shape that the
        // login listener produces.
        if (LoginHelper.hasLogin()) { //已登陆
            Map<String, Object> data = new HashMap<>();
            data.put("status", "success");
            Map<String, Object> info = new HashMap<>();
            String nick = LoginHelper.getNick();
            String userId = LoginHelper.getUserId();
            info.put("nick", nick);
            info.put("userId", userId);
            data.put("info", info);
            jsCallback.invoke(data);
        } else {//未登陆
            // Otherwise login is started with the context's hashCode as request code, and the
            // result arrives later through one of the three listener methods, each invoking
            // jsCallback once.
            LoginHelper.login(new ILoginListener() {
                @Override
                public void onLoginSuccess(int requestCode) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("status", "success");
                    Map<String, Object> info = new HashMap<>();
                    String nick = LoginHelper.getNick();
                    String userId = LoginHelper.getUserId();
                    info.put("nick", nick);
                    info.put("userId", userId);
                    data.put("info", info);
                    jsCallback.invoke(data);
                }

                @Override
                public void onLoginFailed() {
                    Map<String, Object> data = new HashMap<>();
                    data.put("status", "failed");
                    jsCallback.invoke(data);
                }

                @Override
                public void onLoginCancel() {
                    Map<String, Object> data = new HashMap<>();
                    data.put("status", "cancel");
                    jsCallback.invoke(data);
                }
            }, context.hashCode());
        }
    }

    @Override
    public void logout(Context context, JSCallback jsCallback) {
        // Logout runs only for an active session, but the reply is isLogin "false" either way.
        if (LoginHelper.hasLogin()) {
            LoginHelper.logout();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("isLogin", "false");
        jsCallback.invoke(data);
    }
}
