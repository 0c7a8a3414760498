/*
 * Attaches an activity to a template window when run, then marks the window attached and wakes
 * every thread waiting on the window's monitor.
 */
package com.alipay.android.app.template;

import android.app.Activity;

import com.taobao.verify.Verifier;

class ActivityAttachRunnable implements Runnable {

    final TemplateWindow window;
    final Activity activity;

    ActivityAttachRunnable(TemplateWindow window, Activity activity) {
        this.window = window;
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        window.attachActivity(activity);
        // The flag is set under the window's lock only after attachActivity returns, so a waiter
        // that sees it true finds the attach finished.
        synchronized (window) {
            window.activityAttached = true;
            window.notifyAll();
        }
    }
}
