// Stand-in for the sign-in service com.taobao.login4android.api.Login: any non-empty account and password (or sign-in token) sign in; the session lives in memory.
package com.taobao.login4android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.broadcast.LoginAction;

import java.util.UUID;

import mtopsdk.mtop.intf.Mtop;

public class Login {

    private static Context sContext;
    private static String sNick;
    private static String sUserId;
    private static String sSid;
    private static Handler sLoginHandler;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (sContext != null && sContext != app) {
            // another application object is another process: the in-memory session is gone
            sNick = null;
            sUserId = null;
            sSid = null;
            Mtop.instance(app).registerSessionInfo(null, null, null);
        }
        sContext = app;
        DataProviderFactory.getDataProvider().setContext(sContext);
    }

    public static void login(boolean showUI) {
        login(showUI, null);
    }

    /** The older API: the result also comes back to the handler (911101 signed in, 911102 not). */
    public static void login(Handler handler, boolean showUI) {
        sLoginHandler = handler;
        login(showUI);
    }

    public static void login(boolean showUI, Bundle extras) {
        if (checkSessionValid()) {
            sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
        } else if (showUI) {
            Intent intent = new Intent(sContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (extras != null) {
                intent.putExtras(extras);
            }
            sContext.startActivity(intent);
        } else {
            sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
        }
    }

    public static boolean signIn(String account, String password) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return false;
        }
        startSession(account);
        return true;
    }

    // a token that the sign-in pages hand back stands for its account here: the session is held under it
    public static boolean signInByToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        startSession(token);
        return true;
    }

    private static void startSession(String account) {
        sNick = account;
        sUserId = String.valueOf(account.hashCode() & 0x7fffffff);
        sSid = UUID.randomUUID().toString();
        Mtop.instance(sContext).registerSessionInfo(sSid, sSid, sUserId);
        sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
    }

    public static void logout(boolean showUI) {
        sNick = null;
        sUserId = null;
        sSid = null;
        Mtop.instance(sContext).registerSessionInfo(null, null, null);
        sendBroadcast(LoginAction.NOTIFY_LOGOUT);
    }

    public static void sendBroadcast(LoginAction action) {
        if (sLoginHandler != null && action != LoginAction.NOTIFY_LOGOUT) {
            sLoginHandler.sendEmptyMessage(action == LoginAction.NOTIFY_LOGIN_SUCCESS ? 911101 : 911102);
            sLoginHandler = null;
        }
        sContext.sendBroadcast(new Intent(action.name()).setPackage(sContext.getPackageName()));
    }

    public static void refreshCookies() {
    }

    public static boolean checkSessionValid() {
        return sSid != null;
    }

    public static String getNick() {
        return sNick;
    }

    /** Binding a payment account to the signed-in user: the sign-in stand-in binds none. */
    public static void bindAlipay(String bizScene, String signData) {
    }

    public static String getUserId() {
        return sUserId;
    }

    public static String getSid() {
        return sSid;
    }

    public static String getEcode() {
        return sSid;
    }

    public static String getLoginToken() {
        return sSid;
    }

    public static String getSsoToken() {
        return null;
    }
}
