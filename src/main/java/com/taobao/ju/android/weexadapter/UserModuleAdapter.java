/*
 * Answers Weex user-module calls from the login state kept by LoginHelper and replies through
 * JSCallback with maps. getUserInfo and logout reply immediately. login replies immediately only
 * when a session exists. Otherwise it starts LoginHelper's login flow and hands this adapter and
 * the callback to a LoginListener.
 */
package com.taobao.ju.android.weexadapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户信息 用户模块adapter
 */
public class UserModuleAdapter implements IUserModuleAdapter {

    @Override
    public void getUserInfo(Context context, JSCallback callback) {
        // isLogin is sent as the string "true" or "false". A session counts as logged in only when
        // both nick and userId are non-empty.
        Map<String, String> resp = new HashMap<>();
        if(LoginHelper.hasLogin()){
            String nick = LoginHelper.getNick();
            String userId = LoginHelper.getUserId();
            if(TextUtils.isEmpty(nick) || TextUtils.isEmpty(userId)){
                resp.put("isLogin", "false");
            } else {
                resp.put("isLogin", "true");
                resp.put("nick", nick);
                resp.put("userId", userId);
            }
        } else {
            resp.put("isLogin", "false");
        }

        callback.invoke(resp);
    }

    @Override
    public void login(Context context, JSCallback callback) {
        if(LoginHelper.hasLogin()){
            // Replies with status "success" and nests nick and userId under "info". Unlike
            // getUserInfo, this branch does not check for empty values.
            Map<String, Object> resp = new HashMap<>();
            resp.put("status", "success");
            Map<String, String> infoMap = new HashMap<>();
            String nick = LoginHelper.getNick();
            String userId = LoginHelper.getUserId();
            infoMap.put("nick", nick);
            infoMap.put("userId", userId);
            resp.put("info", infoMap);
            callback.invoke(resp);
        } else {
            // The context's hashCode goes along with the login request. Any reply to JS is left to
            // LoginListener.
            LoginHelper.login(new LoginListener(this, callback), context.hashCode());
        }
    }

    @Override
    public void logout(Context context, JSCallback callback) {
        if(LoginHelper.hasLogin()){
            LoginHelper.logout();
        }
        // Always replies isLogin "false", including when there was no session to end.
        Map<String, String> resp = new HashMap<>();
        resp.put("isLogin", "false");
        callback.invoke(resp);
    }

}
