// Stand-in for com.taobao.login4android.Login: the same sign-in stand-in as com.taobao.login4android.api.Login, with the SDK's init.
package com.taobao.login4android;

import android.content.Context;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;

public class Login extends com.taobao.login4android.api.Login {

    public static void init(Context context, String ttid, String appVersion, LoginEnvType envType, Object sessionConfig,
                            DefaultTaobaoAppProvider appProvider) {
        init(context);
        DataProviderFactory.getDataProvider().setTTID(ttid);
        DataProviderFactory.getDataProvider().setEnvType(envType.ordinal() + 1);
    }

    public static void logout(Context context) {
        logout(false);
    }

    public static void bindAlipay(String alipayId, String alipaySessionDO) {
        sendBroadcast(LoginAction.BIND_ALIPAY_FAILED);
    }
}
