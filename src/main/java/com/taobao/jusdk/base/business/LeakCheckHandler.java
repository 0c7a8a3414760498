/*
 * Runs the manager's leak check on each message, then reposts an empty message after
 * BUSINESS_LEAK_THRESHOLD. One initial message thus starts a check that repeats for as long as the
 * looper runs.
 */
package com.taobao.jusdk.base.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LeakCheckHandler extends Handler {
        final BusinessManager manager;

        LeakCheckHandler(BusinessManager manager, Looper looper) {
            super(looper);
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            manager.leakCheckTask.run();
            manager.leakCheckHandler.sendEmptyMessageDelayed(0, BusinessManager.BUSINESS_LEAK_THRESHOLD);
        }
    }
