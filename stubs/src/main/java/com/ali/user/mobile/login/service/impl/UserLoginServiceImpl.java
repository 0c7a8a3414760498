// Stand-in for the sign-in SDK's gateway client com.ali.user.mobile.login.service.impl.UserLoginServiceImpl: there is no
// server; any non-empty token is accepted (code 3000) and handed back for the session.
package com.ali.user.mobile.login.service.impl;

import android.text.TextUtils;

import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.rpc.login.model.LoginReturnData;
import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;

public class UserLoginServiceImpl {

    private static final UserLoginServiceImpl sInstance = new UserLoginServiceImpl();

    public static UserLoginServiceImpl getInstance() {
        return sInstance;
    }

    public MtopMloginServiceLoginResponseData loginByToken(LoginParam loginParam) {
        MtopMloginServiceLoginResponseData response = new MtopMloginServiceLoginResponseData();
        if (!TextUtils.isEmpty(loginParam.token)) {
            response.code = 3000;
            response.returnValue = new LoginReturnData();
            response.returnValue.token = loginParam.token;
        }
        return response;
    }
}
