/*
 * Login contract with an init that takes a Context, login triggers with a force flag and an
 * optional Bundle, a cookie refresh, and getters for session validity, a success tag and user
 * identity strings such as id, nick, token and sid.
 */
package com.alibaba.taodetail.base.adapter.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * customer user-login extend this 
 * basic user operation must based on this interface 
 *
 */
public interface ILoginAdapter {
    
    void init(Context context);
    
    void login(boolean bForce);

    void login(boolean bForce,Bundle bundle);

    void refreshCookies();
    
    @Deprecated
    void login(Handler resultHandler, boolean force);

    @Deprecated
    void addLoadedListener(Handler handler);

    @Deprecated
    void deleteLoadedListener(Handler handler);

    int getLoginSuccessTag();

    boolean checkSessionValid();

    String getUserId();

    String getSsoToken();

    String getEcode();

    String getNick();

    String getUserName();

    String getLoginToken();

    String getSid();
}
