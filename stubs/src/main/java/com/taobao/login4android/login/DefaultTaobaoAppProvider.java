// Stand-in for com.taobao.login4android.login.DefaultTaobaoAppProvider: the app's sign-in settings.
package com.taobao.login4android.login;

public class DefaultTaobaoAppProvider {
    public boolean needWindVaneInit;
    public boolean needSsoLogin;
    public boolean needSsoV2Login;
    public boolean needSsoV2LoginUI;
    public boolean isTaobaoApp;
    public boolean appDebug;

    public void setNeedWindVaneInit(boolean value) {
        needWindVaneInit = value;
    }

    public void setNeedSsoLogin(boolean value) {
        needSsoLogin = value;
    }

    public void setNeedSsoV2Login(boolean value) {
        needSsoV2Login = value;
    }

    public void setNeedSsoV2LoginUI(boolean value) {
        needSsoV2LoginUI = value;
    }

    public void setIsTaobaoApp(boolean value) {
        isTaobaoApp = value;
    }

    public void setAppDebug(boolean value) {
        appDebug = value;
    }
}
