/*
 * Field-less query event with ID 28002 asking whether a mini-window video exists; it carries no
 * parameter.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 小窗播放是否存在事件
 */
public class MinVideoExistEvent implements Event {


    @Override
    public int getEventId() {
        return 28002;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
