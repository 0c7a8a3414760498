/*
 * Event with id 20607 carrying x, y and a wrapped OpenWangxinEvent in public fields that are set
 * after construction; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.wangxin;

import com.taobao.android.detail.sdk.event.basic.OpenWangxinEvent;
import com.taobao.android.trade.event.Event;

public class WangxinOpenEvent implements Event {

    public int x;

    public int y;

    public OpenWangxinEvent  mOpenWangxinEvent;

    public WangxinOpenEvent() {
    }

    @Override
    public int getEventId() {
        return 20607;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
