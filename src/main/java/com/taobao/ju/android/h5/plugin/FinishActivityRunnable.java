/*
 * Closes the given activity when run, so finishing can be posted and happen later; run reads only
 * the activity and never the stored plugin.
 */
package com.taobao.ju.android.h5.plugin;

import android.app.Activity;

import com.taobao.verify.Verifier;

class FinishActivityRunnable implements Runnable {
    final WVNative plugin;
    final Activity activity;

    FinishActivityRunnable(WVNative plugin, Activity activity) {
        this.plugin = plugin;
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        activity.finish();
    }
}
