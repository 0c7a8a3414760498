/*
 * Bridges PowerMsgService callbacks into the owner's main-thread handler, so message handling
 * happens in LiveDMProviderImpl.handlePowerMessage rather than on the calling thread. Errors
 * reported through onError are ignored.
 */
package com.taobao.ju.android.impl;

import android.os.Message;

import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;

import java.util.Random;

class PowerMsgDispatcher implements IPowerMsgDispatcher {

    final LiveDMProviderImpl owner;

    PowerMsgDispatcher(LiveDMProviderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int arg0, Object arg1) {
    }

    @Override
    public void onDispatch(PowerMessage msg) {
        // The what value 1 is not inspected by LiveMessageHandler, which only reads obj.
        Message message = owner.messageHandler.obtainMessage(1);
        message.obj = msg;
        // spread delivery over a random delay of up to 4 seconds
        owner.messageHandler.sendMessageDelayed(message, new Random().nextInt(4000));
    }
}
