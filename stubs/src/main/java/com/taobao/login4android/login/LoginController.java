// Stand-in for the sign-in SDK's core com.taobao.login4android.login.LoginController (the SDK's own version in 001_com is left
// out): the calls of the login service, done on Login's in-memory session. There is no server, so a sign-in by another
// app's key fails, and web pages by scene are not offered.
package com.taobao.login4android.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.getWapCookies.GetWapLoginCookiesBusiness;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.session.ISession;
import com.taobao.login4android.session.SessionManager;

public class LoginController {

    private static final LoginController sInstance = new LoginController();

    public static synchronized LoginController getInstance() {
        return sInstance;
    }

    public void initInjectVst() {
    }

    public void loginByKey(String loginKey, int keyType) {
        Login.sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
    }

    public void logout() {
        Login.logout(false);
    }

    public void autoLogin(boolean trySsoLogin, Bundle bundle) {
        Login.login(false, bundle);
    }

    public void userLogin(boolean trySsoLogin) {
        Login.login(true);
    }

    public void openLoginPage(Context context) {
        Login.login(true);
    }

    /** The session's web cookies from the gateway (held GetWapLoginCookiesBusiness), put into the session. */
    public boolean refreshCookies(boolean needRefresh, boolean apiRefreshCookies) {
        if (!needRefresh) {
            return false;
        }
        ISession session = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
        String apiReferer = TextUtils.isEmpty(session.getEventTrace()) ? "SESSION_INVALID" : session.getEventTrace();
        String[] cookies = new GetWapLoginCookiesBusiness().getWapCookies(apiReferer, apiRefreshCookies);
        if (cookies == null || cookies.length == 0) {
            return false;
        }
        session.injectCookie(cookies, null);
        return true;
    }

    public void clearHistoryNames() {
    }

    public void navToWebViewByScene(Context context, String scene) {
        Login.sendBroadcast(LoginAction.NAV_GETURL_SUCCESS);
    }

    public void applyToken(InternalTokenCallback callback) {
        if (Login.checkSessionValid()) {
            callback.onSucess(Login.getLoginToken());
        } else {
            callback.onFail("SESSION_INVALID", "not signed in");
        }
    }
}
