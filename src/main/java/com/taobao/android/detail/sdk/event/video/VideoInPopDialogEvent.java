/*
 * Field-less event with ID 28010 marking video entry into the pop dialog, posted by
 * postVideoInPopDialogEvent.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 进入pop弹窗
 */
public class VideoInPopDialogEvent implements Event {
    @Override
    public int getEventId() {
        return 28010;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
