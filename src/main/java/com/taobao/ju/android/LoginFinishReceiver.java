/*
 * Closes the result activity once a login attempt ends, whatever its outcome, by listening for the
 * login SDK's broadcasts.
 */
package com.taobao.ju.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.verify.Verifier;

class LoginFinishReceiver extends BroadcastReceiver {
    final ResultActivity activity;

    LoginFinishReceiver(ResultActivity activity) {
        super();
        if(Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        this.activity = activity;
    }

    /**
     * Success, failure and network-error broadcasts all finish the same activity; an intent with
     * any other action, including a null one, is ignored and leaves the activity open.
     */
    public void onReceive(Context context, Intent intent) {
        if("com.ali.user.sdk.login.SUCCESS".equals(intent.getAction())) {
            this.activity.finish();
        } else if("com.ali.user.sdk.login.FAIL".equals(intent.getAction())) {
            this.activity.finish();
        } else if("com.ali.user.sdk.login.NETWORK_ERROR".equals(intent.getAction())) {
            this.activity.finish();
        }

    }
}
