// Stand-in for com.taobao.login4android.TBSsoLogin: signs in with the token that another installed app handed back. No server
// here can check that token, so the sign-in fails and the app is told so through the same broadcasts as any failed sign-in.
package com.taobao.login4android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.login4android.broadcast.LoginAction;

public class TBSsoLogin {

    public static void login(Activity activity, Bundle ssoResult, ISsoRemoteParam param) {
        Login.sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .sendBroadcast(new Intent("com.ali.user.sdk.login.FAIL"));
    }
}
