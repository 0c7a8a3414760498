/*
 * Wraps the static Login API for the search module. The ui variants call Login.login(true) and the
 * silence variants call Login.login(false). The boolean login and logout methods return true once
 * the call is made, so they do not report the outcome. One listener at a time is stored; the inner
 * receiver is registered on the application context and forwards login-success and logout
 * broadcasts to that listener.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.tao.Globals;
import com.tmall.wireless.module.search.adapter.LoginAdapter;

public class TbLoginAdapter implements LoginAdapter {

    /**
     * One receiver per adapter instance, so register and unregister pass the same object to the
     * broadcast helper.
     */
    private CustomLoginBroadcastReceiver loginReceiver = new CustomLoginBroadcastReceiver();
    /**
     * Single slot: a second registerLoginListener call replaces the earlier listener.
     */
    private OnLoginListener loginListener;

    @Override
    public boolean uiLogin() {
        Login.login(true);
        return true;
    }

    @Override
    public boolean uiLogin(Bundle extras) {
        Login.login(true, extras);
        return true;
    }

    @Override
    public boolean silenceLogin() {
        Login.login(false);
        return true;
    }

    @Override
    public boolean silenceLogin(Bundle metaExtras) {
        Login.login(false, metaExtras);
        return true;
    }

    @Override
    public void refreshCookies() {
        Login.refreshCookies();
    }

    @Override
    public boolean logout() {
        Login.logout(false);
        return true;
    }

    @Override
    public boolean isSessionValid() {
        return Login.checkSessionValid();
    }

    @Override
    public String getSid() {
        return Login.getSid();
    }

    @Override
    public String getEcode() {
        return Login.getEcode();
    }

    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    @Override
    public String getNick() {
        return Login.getNick();
    }

    @Override
    public String getLoginToken() {
        return Login.getLoginToken();
    }

    @Override
    public void registerLoginListener(OnLoginListener listener) {
        this.loginListener = listener;
        LoginBroadcastHelper.registerLoginReceiver(Globals.getApplication(),loginReceiver);
    }

    @Override
    public void unregisterLoginListener(OnLoginListener listener) {
        // The listener argument is not compared; whatever listener is held is cleared.
        this.loginListener = null;
        LoginBroadcastHelper.unregisterLoginReceiver(Globals.getApplication(),loginReceiver);

    }


    /**
     * A non-static inner class, so it reads the outer adapter's current loginListener on every
     * broadcast.
     */
    public class CustomLoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // After unregisterLoginListener the listener is null, so broadcasts that still
                // arrive are dropped.
                if (intent == null || loginListener == null) {
                        return;
                }
                String action = intent.getAction();
                // Actions other than the two below are ignored.
                if (isLoginSuccessAction(action)) {
                    loginListener.onLogin();
                } else if (isLogoutAction(action)) {
                    loginListener.onLogout();
                }
            } catch (Exception e) {
                // Exceptions thrown by the listener are printed here and go no further.
                e.printStackTrace();
            }
        }

        /**
         * 判断时候为登录成功的广播
         */
        private boolean isLoginSuccessAction(String action) {
            // compareTo equal to 0 means an exact string match. A null action throws here, and the
            // catch in onReceive handles it.
            return action.compareTo("NOTIFY_LOGIN_SUCCESS") == 0;
        }

        private boolean isLogoutAction(String action) {
            return action.compareTo("NOTIFY_LOGOUT") == 0;
        }

    }
}
