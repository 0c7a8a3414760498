/*
 * Field-less resume-lifecycle event with ID 28004, the counterpart of ViewOnPauseEvent; getParam
 * returns null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 界面恢复事件
 */
public class ViewOnResumeEvent implements Event {
    @Override
    public int getEventId() {
        return 28004;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
