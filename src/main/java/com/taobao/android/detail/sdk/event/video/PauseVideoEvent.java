/*
 * Field-less pause-playback event identified by ID 28007 and carrying no parameter, since getParam
 * returns null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 暂停播放
 */
public class PauseVideoEvent implements Event {
    @Override
    public int getEventId() {
        return 28007;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
