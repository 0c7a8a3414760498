/*
 * A runnable that opens the URL carried by a push message through JuNavigator and then closes the
 * third-party push activity. The message and the activity are both fixed at construction.
 */
package com.taobao.ju.android.ui.msg;

import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.Globals;

class ThirdPushNavRunnable implements Runnable{

    final MsgCenterThirdPushActivity activity;
    final AgooMsg msg;

    ThirdPushNavRunnable(MsgCenterThirdPushActivity activity, AgooMsg msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        Logger.e("Third_push","nav start");
        // msg.url is read only when the runnable executes, not when it is created.
        JuNavigator.from(Globals.getApplication()).toUri(msg.url);
        Logger.e("Third_push","nav end");

        // The activity is finished only after toUri returns, following the log lines around the
        // navigation.
        activity.finish();
    }
}
