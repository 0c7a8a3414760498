/*
 * Runs the manager's leak check for every message handled, then posts another delayed empty
 * message, so one initial message keeps the check repeating on this looper.
 */
package com.taobao.ju.android.common.base.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * <p/>
 * <code>LeakCheckHandler</code> : check if there is any business leak
 * </P>
 *
 */
class LeakCheckHandler extends Handler {

    final BusinessManager manager;

    LeakCheckHandler(BusinessManager manager , Looper looper) {
        super(looper);
        this.manager = manager;
    }


    @Override
    public void handleMessage(Message msg) {
        manager.leakCheckTask.run();
        // Reschedules through the manager's handler field rather than this instance, spacing
        // checks by the leak threshold.
        manager.leakCheckHandler.sendEmptyMessageDelayed(0, BusinessManager.BUSINESS_LEAK_THRESHOLD);
    }

}
