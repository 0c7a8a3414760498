/*
 * Event with ID 20607 carrying a WangxinOpenEvent plus x and y coordinates in public fields; no
 * constructor sets them, so callers assign them and handlers read them directly.
 */
package com.taobao.android.detail.sdk.event.wangxin;

import com.taobao.android.detail.sdk.event.basic.WangxinOpenEvent;
import com.taobao.android.trade.event.Event;

/**
 * 唤起旺信事件
 */
public class WangxinEntryEvent implements Event {

    public WangxinOpenEvent mOpenWangxinEvent;
    /**
     * x 坐标
     */
    public int x;

    /**
     * y 坐标
     */
    public int y;

    @Override
    public int getEventId() {
        return 20607;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
