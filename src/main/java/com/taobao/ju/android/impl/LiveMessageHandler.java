package com.taobao.ju.android.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.tao.powermsg.common.PowerMessage;

/**
 * Runs on the looper passed in, which is the main looper here. msg.obj must be null or a PowerMessage.
 */
class LiveMessageHandler extends Handler {

    final LiveDMProviderImpl owner;

    LiveMessageHandler(LiveDMProviderImpl owner, Looper mainLooper) {
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handlePowerMessage((PowerMessage) msg.obj);
    }
}
