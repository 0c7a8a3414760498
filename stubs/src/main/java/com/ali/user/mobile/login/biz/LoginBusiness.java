// Stand-in for the sign-in SDK's com.ali.user.mobile.login.biz.LoginBusiness: any non-empty account and password sign in through Login's session; there is no server.
package com.ali.user.mobile.login.biz;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;
import com.taobao.login4android.api.Login;

public class LoginBusiness {

    public boolean utFromRegist;
    public String registAccount;
    public boolean isFromRegist;

    private BaseFragmentActivity mAttachedActivity;
    private LoginResultFilter mLoginResultFilter;

    public LoginBusiness(BaseFragmentActivity attachedActivity, LoginResultFilter loginResultFilter) {
        mAttachedActivity = attachedActivity;
        mLoginResultFilter = loginResultFilter;
    }

    public void login(LoginParam loginParam) {
        if (mAttachedActivity == null) {
            return;
        }
        MtopMloginServiceLoginResponseData result = new MtopMloginServiceLoginResponseData();
        BaseFragmentActivity activity = mAttachedActivity;
        activity.dismissProgress();
        if (Login.signIn(loginParam.loginAccount, loginParam.loginPassword)) {
            mLoginResultFilter.onSuccess(result, isFromRegist);
            activity.finish();
        } else {
            mLoginResultFilter.onError(result);
            LocalBroadcastManager.getInstance(activity.getApplicationContext())
                    .sendBroadcast(new Intent("com.ali.user.sdk.login.FAIL"));
        }
    }

    public void reloadCheckCode() {
    }

    public void toRegist(Context context, Object registParam) {
        Toast.makeText(context, "任意账号和密码即可登录", Toast.LENGTH_SHORT).show();
    }

    public void toForgetPassword(Context context) {
        Toast.makeText(context, "任意账号和密码即可登录", Toast.LENGTH_SHORT).show();
    }

    public String getTBSFrom() {
        if (!utFromRegist) {
            return "login";
        }
        return TextUtils.indexOf(registAccount, "@") > 0 ? "emailReg" : "mobileReg";
    }

    public void release() {
        mAttachedActivity = null;
        mLoginResultFilter = null;
    }
}
