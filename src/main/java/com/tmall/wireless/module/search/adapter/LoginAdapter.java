/*
 * Login and session operations for the search module: listener registration, session validity and
 * cookie refresh, interactive or silent login with an optional Bundle, logout, and getters for
 * user id, sid, ecode, nick and token.
 */
package com.tmall.wireless.module.search.adapter;

import android.os.Bundle;

public interface LoginAdapter {
    void registerLoginListener(OnLoginListener listener);

    void unregisterLoginListener(OnLoginListener listener);

    boolean isSessionValid();

    void refreshCookies();

    boolean uiLogin();

    boolean uiLogin(Bundle bundle);

    boolean silenceLogin();

    boolean silenceLogin(Bundle bundle);

    boolean logout();

    String getUserId();

    String getSid();

    String getEcode();

    String getNick();

    String getLoginToken();

    /**
     * Notified on login and logout, and on user info updates with an int state code and an untyped
     * payload.
     */
    public static interface OnLoginListener {
        void onLogin();

        void onLogout();

        void onUserInfoUpdate(int stateCode, Object obj);
    }
}
