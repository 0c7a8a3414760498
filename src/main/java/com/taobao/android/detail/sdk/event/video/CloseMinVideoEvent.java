/*
 * Event asking to close the mini-window player; the pause flag set at construction tells handlers
 * whether to pause too, and getParam returns null so they read the field.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 关闭小窗播放事件
 */
public class CloseMinVideoEvent implements Event {
    /**
     * 是否需要暂停
     */
    public boolean pause;

    public CloseMinVideoEvent(boolean pause) {
        this.pause = pause;
    }


    @Override
    public int getEventId() {
        return 28001;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
