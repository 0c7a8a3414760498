/*
 * Field-less event with ID 28011 marking that video left the pop dialog; it is posted by
 * VideoEvents.postVideoExitPopDialogEvent.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 从pop弹窗中退出
 */
public class VideoExitPopDialogEvent implements Event {
    @Override
    public int getEventId() {
        return 28011;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
