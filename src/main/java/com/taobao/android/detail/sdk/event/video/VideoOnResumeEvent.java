/*
 * Event with no payload and the fixed id 28004; getParam returns null and the class has no fields.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 通知播放器恢复
 * */
public class VideoOnResumeEvent implements Event {
    @Override
    public int getEventId() {
        return 28004;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
