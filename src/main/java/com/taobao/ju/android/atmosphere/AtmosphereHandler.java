/*
 * Runs the Runnable carried in each message's obj on the thread whose Looper was current when the
 * handler was built; other messages are ignored.
 */
package com.taobao.ju.android.atmosphere;

import android.os.Handler;
import android.os.Message;

/**
 * 定时任务Handler，执行消息中携带的Runnable
 */
class AtmosphereHandler extends Handler {
    final AtmosphereManager manager;

    AtmosphereHandler(AtmosphereManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        }
    }
}
