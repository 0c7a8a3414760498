/*
 * A one-shot broadcast receiver that turns a login broadcast into a call on the given
 * ILoginListener. Each broadcast first unregisters the receiver, so at most one broadcast is
 * handled per registration. It then maps the intent action to a LoginAction. On success it
 * requests personal custom info, records the nick with the crash reporter, notifies the listener
 * and updates CPS tracking. On cancel, reset or failure it clears the nick and notifies the
 * listener.
 */
package com.taobao.ju.android.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.business.PersonalCustomBusiness;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

final class LoginActionReceiver extends BroadcastReceiver {
    final ILoginListener val$listener;
    
    LoginActionReceiver(final ILoginListener val$listener) {
        super();
        this.val$listener = val$listener;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Unregistering comes before the null checks, so even an intent with no action or a null
        // listener ends the subscription.
        LoginBroadcastHelper.unregisterLoginReceiver(AppContext.getApplication(), this);
        if (this.val$listener != null && intent != null && !StringUtil.isEmpty(intent.getAction())) {
            // LoginAction.valueOf throws IllegalArgumentException if the action string is not the
            // name of a LoginAction constant.
            switch (LoginAction.valueOf(intent.getAction())) {
            case NOTIFY_LOGIN_SUCCESS: {
                new PersonalCustomBusiness(AppContext.getApplication(), null).getPersonalCustomInfo(new Integer(1));
                final String nick = LoginManager.getNick();
                MotuCrashReporter.getInstance().setUserNick(nick);
                // Passes back the request code held statically on LoginManager rather than any
                // value from the intent.
                this.val$listener.onLoginSuccess(LoginManager.sRequestCode);
                LoginManager.getUpdateCpsTrackBusiness().updateCpsTrack(null);
                break;
            }
            case NOTIFY_LOGIN_CANCEL: {
                MotuCrashReporter.getInstance().setUserNick(null);
                this.val$listener.onLoginCancel();
                break;
            }
            // A status reset is reported to the listener as a cancel, not as its own callback.
            case NOTIFY_RESET_STATUS: {
                MotuCrashReporter.getInstance().setUserNick(null);
                this.val$listener.onLoginCancel();
                break;
            }
            case NOTIFY_LOGIN_FAILED: {
                MotuCrashReporter.getInstance().setUserNick(null);
                this.val$listener.onLoginFailed();
                break;
            }
            }
        }
    }
}
