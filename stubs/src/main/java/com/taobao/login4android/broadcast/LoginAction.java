// Stand-in for com.taobao.login4android.broadcast.LoginAction: the sign-in broadcasts, sent with the constant's name as action.
package com.taobao.login4android.broadcast;

public enum LoginAction {
    NOTIFY_LOGIN_SUCCESS, NOTIFY_LOGIN_FAILED, NOTIFY_LOGIN_CANCEL, NOTIFY_LOGOUT, NOTIFY_RESET_STATUS, NOTIFY_REGISTER_SUCCESS,
    SSO_LOGIN_ACTION, NAV_GETURL_SUCCESS, BIND_ALIPAY_SUCCESS, BIND_ALIPAY_FAILED
}
