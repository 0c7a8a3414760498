/*
 * Field-less resume-playback event with ID 28008, the counterpart of PauseVideoEvent's 28007;
 * getParam returns null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 恢复播放
 */
public class RestartVideoEvent implements Event {
    @Override
    public int getEventId() {
        return 28008;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
