/*
 * Event with ID 20608 whose public showTip flag tells handlers whether to show or hide the guide
 * tip; the flag defaults to false until set.
 */
package com.taobao.android.detail.sdk.event.wangxin;

import com.taobao.android.trade.event.Event;

/**
 * 旺信引导框显示、隐藏事件
 */
public class TipVisibilityEvent implements Event {

    public boolean showTip;

    @Override
    public int getEventId() {
        return 20608;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
