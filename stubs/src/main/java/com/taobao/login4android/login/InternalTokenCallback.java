// Stand-in for the sign-in SDK's com.taobao.login4android.login.InternalTokenCallback: told the token that was applied for.
package com.taobao.login4android.login;

public interface InternalTokenCallback {

    void onSucess(String token);

    void onFail(String errorCode, String errorMsg);
}
