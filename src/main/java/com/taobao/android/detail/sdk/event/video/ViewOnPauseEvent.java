/*
 * Pause-lifecycle event with ID 28005 holding two flags, isScrollPause for a pause caused by
 * scrolling and arrowTop, both fixed at construction and read from public fields.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 界面暂停事件
 */
public class ViewOnPauseEvent implements Event {

    public boolean isScrollPause;
    public boolean arrowTop;

    public ViewOnPauseEvent(boolean isScrollPause, boolean arrowTop){
        this.isScrollPause = isScrollPause;
        this.arrowTop = arrowTop;
    }
    @Override
    public int getEventId() {
        return 28005;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
