/*
 * Logs when a "test_action" local broadcast arrives, then unregisters itself, so each registered
 * instance handles one broadcast.
 */
package com.taobao.update.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.taobao.verify.Verifier;

public class TestReceiver extends BroadcastReceiver {

    public TestReceiver() {
        //仅引用Verifier类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("test","this is a testReceiver");
        // Unregisters from the local broadcast manager, the same one JSDynamicBridge registers it
        // with.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
