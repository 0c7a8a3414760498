/*
 * Login contract that reports session state and user identity (nick, sid, user id, tokens), holds
 * an extra Bundle for the login callback, and starts login in several forms.
 */
package com.taobao.ju.android.injectproviders;

import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;

public interface IAliLoginProvider extends Definition{
    public boolean hasLogin();
    public boolean checkSessionValid();
    public boolean getIsSeller();
    /**
     * Paired with setIsSeller, so this flag is state that callers can overwrite, not only read.
     */
    public void setIsSeller(boolean isSeller);
    public String getNick();
    public String getSid();
    public String getEcode();
    /**
     * 获取登陆流程中获取的token信息
     * 
     * @return
     */
    public String getLoginToken();
    /**
     * The user id is exposed both as a boxed Long, which may be null, and as a String.
     */
    public Long getUserIdLong();
    public String getUserId();
    public String getSsoToken();
    public void setExtraBundle(Bundle extraBundle);
    /**
     * 获取登录回调bundle
     * 
     * @return
     */
    public Bundle getExtraBundle();
    /**
     * The overloads differ in whether an ILoginListener receives the outcome, and take either a
     * flag for getting the code from login or an int login scene.
     */
    public void login(boolean isGetCodeFromLogin);
    public void login();
    public void login(ILoginListener listener, boolean isGetCodeFromLogin);
    public void login(ILoginListener listener, int loginScene);
    public void refreshCookies();

}
