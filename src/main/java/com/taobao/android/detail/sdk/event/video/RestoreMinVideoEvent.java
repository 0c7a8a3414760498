/*
 * Field-less event with ID 28003 asking to restore the mini-window; it carries no parameter, as
 * getParam returns null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 恢复小窗事件
 */
public class RestoreMinVideoEvent implements Event {


    @Override
    public int getEventId() {
        return 28003;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
