// Stand-in for the Alipay cashier's message bus (outside code that can't be had). Payment is a billing service that
// is not rebuilt: no cashier runs in this app, so no handler is registered and a message sent goes nowhere.
package com.alipay.android.app.base.message;

public class MessageDispatcher {

    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void distributeMessage(Message msg) {
    }
}
