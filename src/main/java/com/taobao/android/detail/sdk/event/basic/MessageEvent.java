/*
 * Carries a message text and an error flag in public fields under event id 20037; getParam returns
 * null, so receivers read the fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * 通用消息事件
 */
public class MessageEvent implements Event {
    // 显示的消息内容
    public String msg;
    // true则为错误信息，false则为普通信息
    public boolean isErrorMsg;

    @Override
    public int getEventId() {
        return 20037;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
