/*
 * Wraps the static Login API for signing in, signing out and reading session fields, and adds side
 * effects around a login. When a listener is given, a one-shot broadcast receiver is registered
 * before login starts. The receiver maps the login broadcast action to a listener callback,
 * updates the crash reporter's user nick, and unregisters itself. The static loginScene is set by
 * login(listener, scene) and read by every later successful receiver, so onLoginSuccess gets the
 * value from the most recent such call.
 */
package com.taobao.ju.android.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.taobao.ju.android.common.business.PersonalCustomBusiness;
import com.taobao.ju.android.common.business.UpdateCpsTrackBusiness;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class LoginManager {

    /**
     * Extras for the next login. login(String) replaces it with a bundle holding only next_url,
     * while login() and login(boolean) leave it as it was.
     */
    public static Bundle sExtraBundle;

    /**
     * Created lazily by getCpsTrackBusiness and reused for every later successful login.
     */
    private static UpdateCpsTrackBusiness cpsTrackBusiness;

    private static final String logTag = LoginManager.class.getSimpleName();

    public static boolean isSeller = false;

    /**
     * Static and shared: each login(listener, scene) overwrites it, and login(listener, force)
     * passes on whatever was last stored, or 0 if nothing was stored.
     */
    private static int loginScene;

    public static void refreshCookies() {
        Login.refreshCookies();
    }

    public static void login() {
        Login.login(true);
    }

    public static void login(boolean force) {
        Login.login(force);
    }

    public static void login(Bundle extra) {
        sExtraBundle = extra;
        Login.login(true);
    }

    public static void login(ILoginListener listener, int loginScene) {
        LoginManager.loginScene = loginScene;
        loginWithListener(listener);
    }

    public static void login(String nextUrl) {
        sExtraBundle = new Bundle();
        sExtraBundle.putString("next_url", nextUrl);
        Login.login(true);
    }

    private static void loginWithListener(ILoginListener listener) {
        login(listener, true);
    }

    /**
     * The receiver is registered before Login.login so it is already listening when login starts.
     * With a null listener, only the login is started.
     */
    public static void login(final ILoginListener listener, boolean force) {
        if (null != listener) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // An intent with no action unregisters the receiver without calling the
                    // listener.
                    if (null == listener || null == intent || StringUtils.isEmpty(intent.getAction())) {
                        LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(), this);
                        return;
                    }
                    // valueOf throws IllegalArgumentException for an action that is not a
                    // LoginAction constant. Constants not handled below leave the receiver
                    // registered.
                    LoginAction action = LoginAction.valueOf(intent.getAction());
                    switch (action) {
                        case NOTIFY_LOGIN_CANCEL:
                        case NOTIFY_RESET_STATUS:
                            MotuCrashReporter.getInstance().setUserNick(null);
                            listener.onLoginCancel();
                            LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(), this);
                            break;
                        case NOTIFY_LOGIN_FAILED:
                            MotuCrashReporter.getInstance().setUserNick(null);
                            listener.onLoginFailed();
                            LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(), this);
                            break;
                        case NOTIFY_LOGIN_SUCCESS:
                            // Starts a PersonalCustomBusiness fetch before the caller is notified;
                            // its result is not used here.
                            PersonalCustomBusiness personalCustomBusiness = new PersonalCustomBusiness(AppHolder.getApplication(), null);
                            personalCustomBusiness.getPersonalCustomInfo(new Integer(1));

                            String nick = getNick();
                            MotuCrashReporter.getInstance().setUserNick(nick);

                            listener.onLoginSuccess(loginScene);
                            
                            //登陆成功后触发 用户原始行为请求 
                            getCpsTrackBusiness().updateCpsTrack(null);

                            // Every handled outcome unregisters the receiver, so it answers one
                            // login only.
                            LoginBroadcastHelper.unregisterLoginReceiver(AppHolder.getApplication(), this);
                            break;
                    }
                }
            };
            LoginBroadcastHelper.registerLoginReceiver(AppHolder.getApplication(), receiver);
        }
        Login.login(force);
    }

    /**
     * Clears the push alias and the crash reporter nick along with the session.
     */
    public static void logout() {
        Login.logout(false);
        AgooFacade.removeAlias();
        MotuCrashReporter.getInstance().setUserNick(null);
    }

    private static UpdateCpsTrackBusiness getCpsTrackBusiness() {
        if (null == cpsTrackBusiness) {
            cpsTrackBusiness = new UpdateCpsTrackBusiness(AppHolder.getApplication(), null);
        }
        return cpsTrackBusiness;
    }

    /**
     * Any Throwable from the session check is printed and reported as not logged in.
     */
    public static boolean hasLogin() {
        boolean ret = false;
        try {
            ret=Login.checkSessionValid();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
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

    public static String getLoginToken() {
        return Login.getLoginToken();
    }
    
    public static String getSsoToken() {
        return  Login.getSsoToken();
    }

    /**
     * Returns 0 when the user id is empty or not numeric. For example, "123" gives 123, while
     * "abc" logs the NumberFormatException and gives 0.
     */
    public static Long getUserIdLong() {
        Long id = 0l;
        try {
            if (!TextUtils.isEmpty(Login.getUserId())) {
                id = Long.parseLong(Login.getUserId());
            }
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
        return id;
    }

    /**
     * Empty implementations, so a caller overrides only the callbacks it needs.
     */
    public static abstract class LoginListenerAdapter implements ILoginListener {

        @Override
        public void onLoginSuccess(int loginScene) {

        }

        @Override
        public void onLoginFailed() {

        }

        @Override
        public void onLoginCancel() {

        }
    }
}
