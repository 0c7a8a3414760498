// Stand-in for the sign-in SDK's com.ali.user.mobile.login.filter.LoginResultFilter: the login screen's result callbacks.
package com.ali.user.mobile.login.filter;

import android.graphics.drawable.Drawable;

import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;

public interface LoginResultFilter {

    void onSuccess(MtopMloginServiceLoginResponseData data, boolean fromRegister);

    void onError(MtopMloginServiceLoginResponseData data);

    void onCheckCodeRefresh(Drawable checkCode);

    void onResetCheckCode();

    void onPwdError();
}
