package com.taobao.ju.android.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.tao.powermsg.common.b;

/**
 * Runs on the looper passed in, which is the main looper here. msg.obj must be null or a b.
 */
class LiveMessageHandler extends Handler {

    final LiveDMProviderImpl owner;

    LiveMessageHandler(LiveDMProviderImpl owner, Looper mainLooper) {
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handlePowerMessage((b) msg.obj);
    }
}
