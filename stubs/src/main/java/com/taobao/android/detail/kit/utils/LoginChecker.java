// Stand-in for the detail kit's LoginChecker: runs an action at once when signed in, else asks the login adapter to sign in and reports the outcome from the sign-in broadcasts.
package com.taobao.android.detail.kit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class LoginChecker {

    public interface IAim {
        void doEvent();
    }

    public interface LoginCallBack {
        void onPreLogin();

        void onPostState(boolean isSuccess);
    }

    public static void execute(IAim aim) {
        if (aim != null) {
            execute(new LoginAimCallback(aim));
        }
    }

    public static void execute(final LoginCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (DetailAdapterManager.loginAdapter == null) {
            callBack.onPostState(false);
            return;
        }
        if (DetailAdapterManager.loginAdapter.checkSessionValid()) {
            callBack.onPostState(true);
            return;
        }
        callBack.onPreLogin();
        final Context context = DataProviderFactory.getApplicationContext();
        if (context != null) {
            LoginBroadcastHelper.registerLoginReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    LoginBroadcastHelper.unregisterLoginReceiver(context, this);
                    callBack.onPostState(LoginAction.NOTIFY_LOGIN_SUCCESS.name().equals(intent.getAction()));
                }
            });
        }
        DetailAdapterManager.loginAdapter.login(true);
    }
}
