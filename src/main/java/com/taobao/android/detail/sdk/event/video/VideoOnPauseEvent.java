/*
 * Event with id 28005 that carries two pause flags in public fields set by the constructor.
 * getParam returns null, so receivers must read the fields directly.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

public class VideoOnPauseEvent implements Event {
    /**
     * 是否是列表滚动时页面暂停；
     * true   列表滚动暂停
     * false  其他暂停
     * */
    public boolean isScrollPause;
    /**
     * 列表滚动引起的暂停时，列表滚动方向，向上or向下
     * true   向上
     * false  向下
     * */
    public boolean arrowTop;

    /**
     * arrowTop is stored even when isScrollPause is false, a case in which the field comments give
     * it no meaning.
     */
    public VideoOnPauseEvent(boolean isScrollPause, boolean arrowTop){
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
