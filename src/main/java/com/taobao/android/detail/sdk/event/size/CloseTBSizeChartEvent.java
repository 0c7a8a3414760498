/*
 * Event with no payload that always reports id 29910; getParam returns null and the class has no
 * fields.
 */
package com.taobao.android.detail.sdk.event.size;

import com.taobao.android.trade.event.Event;

/**
 * 关闭尺码表
 */
public class CloseTBSizeChartEvent implements Event {

    @Override
    public int getEventId() {
        return 29910;
    }

    @Override
    public Object getParam() {
        return null;
    }

}
