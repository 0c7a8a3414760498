// Stand-in for the sign-in SDK's com.taobao.login4android.login.LoginResultHelper (found by reflection): keeps the
// gateway's session data in the sign-in stand-in's session.
package com.taobao.login4android.login;

import com.ali.user.mobile.rpc.login.model.LoginReturnData;
import com.taobao.login4android.api.Login;

public class LoginResultHelper {

    public static void saveLoginData(LoginReturnData loginReturnData) {
        Login.signInByToken(loginReturnData.token);
    }
}
