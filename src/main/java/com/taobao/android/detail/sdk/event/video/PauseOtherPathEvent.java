/*
 * Field-less event with ID 28009 asking other places to pause video playback; getParam returns
 * null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 暂停其他地方的视频播放
 */
public class PauseOtherPathEvent implements Event {
    @Override
    public int getEventId() {
        return 28009;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
