/*
 * Event with no payload and the fixed id 28009; getParam returns null, so it carries nothing
 * beyond its type.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 暂停mini窗播放器
 * */
public class PauseOtherVideoEvent implements Event {
    @Override
    public int getEventId() {
        return 28009;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
