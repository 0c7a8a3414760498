// Stand-in for the Alipay cashier's internal message (outside code that can't be had): what, type, payload, trade.
package com.alipay.android.app.base.message;

public class Message {

    public int mBizId;
    public int mType;
    public int mWhat;
    public Object mObj;

    @Override
    public String toString() {
        return "Message{bizId=" + mBizId + ", type=" + mType + ", what=" + mWhat + ", obj=" + mObj + "}";
    }
}
