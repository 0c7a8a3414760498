// Stand-in for com.taobao.android.sso.v2.launch.SsoLogin: sign-in through another installed app; this host has no such app, so it is not offered.
package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

public class SsoLogin {

    public static boolean isSupportTBSsoV2(Context context) {
        return false;
    }

    public static void launchTao(Activity activity, ISsoRemoteParam param) throws SSOException {
        throw new SSOException("no app to sign in through");
    }

    public static void handleResultIntent(ILoginListener listener, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            listener.onSuccess(intent);
        } else {
            listener.onFail(new SSOException("no sign-in result"));
        }
    }
}
