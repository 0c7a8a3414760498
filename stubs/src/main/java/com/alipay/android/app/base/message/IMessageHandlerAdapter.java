// Stand-in for the Alipay cashier's message handler interface (outside code that can't be had).
package com.alipay.android.app.base.message;

public interface IMessageHandlerAdapter {

    void execute(Message msg) throws Throwable;
}
