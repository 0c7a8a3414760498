/*
 * Listens for login broadcasts tied to one request and forwards the result to an ILoginListener.
 * On success, failure or cancel, it unregisters itself before notifying, so each registration
 * reports at most one of these outcomes. A success returns the requestCode it was built with.
 */
package com.taobao.ju.android.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

class LoginResultReceiver extends BroadcastReceiver {
    final AliTaoLoginImpl outer;
    final ILoginListener listener;
    final int requestCode;

    LoginResultReceiver(AliTaoLoginImpl outer, ILoginListener listener, int requestCode) {
        super();
        this.outer = outer;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener, every broadcast is ignored and the receiver stays registered.
        if(this.listener != null && intent != null && !StringUtils2.isEmpty(intent.getAction())) {
            // The action string must match a LoginAction name exactly; otherwise valueOf throws
            // IllegalArgumentException.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            switch(action) {
                case NOTIFY_LOGIN_SUCCESS:
                    LoginBroadcastHelper.unregisterLoginReceiver(context, this);
                    this.listener.onLoginSuccess(this.requestCode);
                    break;
                case NOTIFY_LOGIN_FAILED:
                    LoginBroadcastHelper.unregisterLoginReceiver(context, this);
                    this.listener.onLoginFailed();
                    break;
                case NOTIFY_LOGIN_CANCEL:
                    LoginBroadcastHelper.unregisterLoginReceiver(context, this);
                    this.listener.onLoginCancel();
                    break;
                // Other login actions leave the receiver registered to wait for a final outcome.
                default:
                    break;
            }

        }
    }
}
