/*
 * A runnable that navigates through JuNavigator with an empty URI string and then finishes the
 * third-party push activity it was built with.
 */
package com.taobao.ju.android.ui.msg;

import android.util.Log;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.tao.Globals;

class ThirdPushFallbackRunnable implements Runnable{

    final MsgCenterThirdPushActivity activity;
    ThirdPushFallbackRunnable(MsgCenterThirdPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("Third_push","nav start: ");
        // The application context is used for navigation, so it does not rely on the activity that
        // is finished next.
        JuNavigator.from(Globals.getApplication()).toUri("");
        activity.finish();
    }
}
