/*
 * Forwards the search module's login calls to the static Login API and passes login and logout
 * broadcasts on to one listener. registerLoginListener stores the listener and registers a
 * receiver on the application context. unregisterLoginListener clears the listener and unregisters
 * that same receiver.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.taobao.tao.Globals;

import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.tmall.wireless.module.search.adapter.LoginAdapter;

public class JuLoginAdapter implements LoginAdapter {
    private LoginAdapter.OnLoginListener loginListener;

    /**
     * uiLogin passes true to Login.login and silenceLogin passes false. Each of these methods
     * returns true once the call is made, not whether login succeeded.
     */
    @Override
    public boolean uiLogin() {
        Login.login(true);
        return true;
    }

    @Override
    public boolean uiLogin(Bundle bundle) {
        Login.login(true, bundle);
        return true;
    }

    @Override
    public boolean silenceLogin() {
        Login.login(false);
        return true;
    }

    @Override
    public boolean silenceLogin(Bundle bundle) {
        Login.login(false, bundle);
        return true;
    }

    @Override
    public void refreshCookies() {
        Login.refreshCookies();
    }

    @Override
    public boolean logout() {
        // Returns true without checking the logout outcome.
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

    /**
     * One receiver per adapter, created with it, so register and unregister refer to the same
     * object.
     */
    private CustomLoginBroadcastReceiver loginReceiver = new CustomLoginBroadcastReceiver();

    @Override
    public void registerLoginListener(OnLoginListener onLoginListener) {
        this.loginListener = onLoginListener;
        // The receiver is registered on the application context, so it is not tied to an activity
        // and stays registered until unregisterLoginListener runs.
        LoginBroadcastHelper.registerLoginReceiver(Globals.getApplication(), loginReceiver);
    }

    @Override
    public void unregisterLoginListener(OnLoginListener onLoginListener) {
        loginListener = null;
        LoginBroadcastHelper.unregisterLoginReceiver(Globals.getApplication(), loginReceiver);
    }

    public class CustomLoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The listener is read as each broadcast arrives. A broadcast that arrives while
                // no listener is set is dropped.
                if (intent != null && loginListener != null) {
                    String action = intent.getAction();
                    // Actions other than these two are ignored. A null action throws inside
                    // compareTo, and the catch logs it and drops that broadcast.
                    if (isLoginAction(action)) {
                        loginListener.onLogin();
                    } else if (isLogoutAction(action)) {
                        loginListener.onLogout();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private boolean isLoginAction(String action) {
            // compareTo(...) == 0 is an exact, case-sensitive match on the action string.
            return action.compareTo("NOTIFY_LOGIN_SUCCESS") == 0;
        }

        private boolean isLogoutAction(String action) {
            return action.compareTo("NOTIFY_LOGOUT") == 0;
        }
    }
}
