/*
 * Wraps the Login API for the LuaView bridge. login registers a receiver that maps login result
 * broadcasts to LoginListener callbacks and unregisters itself on a result, then starts the login
 * flow. The remaining methods read session state straight from Login.
 */
package com.taobao.ju.android.compat.luaview.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class JuLuaLoginHelper {

    private static final String TAG = JuLuaLoginHelper.class.getSimpleName();

    public interface LoginListener {
        public void onLoginSuccess();

        public void onLoginFailed();

        public void onLoginCancel();
    }

    /**
     * With a null listener no receiver is registered, but the login flow still starts.
     */
    public static void login(final Context context, final LoginListener listener) {
        if (listener != null) {
            LoginBroadcastHelper.registerLoginReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (listener != null && intent != null && !StringUtils.isEmpty(intent.getAction())) {

                        // valueOf only accepts an action string that exactly matches a LoginAction
                        // constant name.
                        LoginAction ac = LoginAction.valueOf(intent.getAction());

                        switch (ac) {

                        // Unregistering before the callback means the receiver reacts to one
                        // terminal result only.
                        case NOTIFY_LOGIN_SUCCESS:
                            // 注销广播接收者，注销时机覆盖所有情况.
                            LoginBroadcastHelper.unregisterLoginReceiver(context, this);

                            // 登陆成功，调用回调函数

                            listener.onLoginSuccess();
                            break;

                        case NOTIFY_LOGIN_FAILED:

                            // 注销广播接收者，注销时机覆盖所有情况.
                            LoginBroadcastHelper.unregisterLoginReceiver(context, this);

                            // 登录失败，调用回调函数

                            listener.onLoginFailed();
                            break;

                        case NOTIFY_LOGIN_CANCEL:
                            // 注销广播接收者，注销时机覆盖所有情况.
                            LoginBroadcastHelper.unregisterLoginReceiver(context, this);

                            // 登录失败 用户取消登录，调用回调函数
                            listener.onLoginCancel();
                            break;
                        // Other actions leave the receiver registered until one of the three
                        // results arrives.
                        default:
                            break;
                        }
                    }
                }
            });
        }
        // Runs after registration, so the receiver is already in place when a result broadcast is
        // sent.
        Login.login(true);
    }

    public static void logout() {
        Login.logout(false);
    }

    public static boolean hasLogin() {
        return Login.checkSessionValid();
    }

    public static String getNick() {
        return Login.getNick();
    }

    public static String getEcode() {
        return Login.getEcode();
    }

    public static String getSid() {
        return Login.getSid();
    }

    public static String getUserId() {
        return Login.getUserId();
    }

    /**
     * Parses the user id string, e.g. "12345" gives 12345L. An empty or unparseable id such as
     * "abc" yields 0 because the exception is swallowed.
     */
    public static Long getUserIdLong() {
        Long userId = 0L;
        try {
            if (!TextUtils.isEmpty(Login.getUserId())) {
                userId = Long.parseLong(Login.getUserId());
            }
        } catch (Exception e) {
        }

        return userId;
    }
}
