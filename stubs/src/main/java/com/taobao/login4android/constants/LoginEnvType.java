// Stand-in for com.taobao.login4android.constants.LoginEnvType: the sign-in server environments.
package com.taobao.login4android.constants;

public enum LoginEnvType {
    DEV, PRE, ONLINE
}
