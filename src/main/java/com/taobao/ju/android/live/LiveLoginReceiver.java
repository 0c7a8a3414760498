/*
 * Listens for login broadcasts while the live page waits for the user to log in. A success
 * initialises the page through initAll, while a failure, a cancel or a status reset closes the
 * activity.
 */
package com.taobao.ju.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

class LiveLoginReceiver extends BroadcastReceiver {
    final LiveVideoActivity activity;
    
    LiveLoginReceiver(LiveVideoActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onReceive(Context context, Intent intent) {
        // An action name that is not a LoginAction constant makes valueOf throw
        // IllegalArgumentException.
        if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
            LoginAction action = LoginAction.valueOf(intent.getAction());
            // Each handled branch unregisters this receiver before acting, so it reacts to one
            // outcome only; any other action leaves it registered.
            if(action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
                LoginBroadcastHelper.unregisterLoginReceiver(this.activity.getApplicationContext(), this);
                this.activity.initAll();
            } else if(action == LoginAction.NOTIFY_LOGIN_FAILED) {
                LoginBroadcastHelper.unregisterLoginReceiver(this.activity.getApplicationContext(), this);
                this.activity.finish();
            } else if(action == LoginAction.NOTIFY_LOGIN_CANCEL) {
                LoginBroadcastHelper.unregisterLoginReceiver(this.activity.getApplicationContext(), this);
                this.activity.finish();
            } else if(action == LoginAction.NOTIFY_RESET_STATUS) {
                LoginBroadcastHelper.unregisterLoginReceiver(this.activity.getApplicationContext(), this);
                this.activity.finish();
            }
        }
        
    }
}
