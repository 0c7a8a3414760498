// Stand-in for the sign-in SDK's com.ali.user.mobile.login.LoginType: the account kinds, with the type name a LoginParam carries.
package com.ali.user.mobile.login;

public enum LoginType {
    TAOBAO_ACCOUNT("taobao"), ALIPAY_ACCOUNT("alipay");

    public final String type;

    LoginType(String type) {
        this.type = type;
    }
}
