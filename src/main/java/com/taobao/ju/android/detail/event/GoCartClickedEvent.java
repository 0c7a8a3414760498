/*
 * Parameterless event: getEventId always returns the fixed id 26006 and getParam always returns
 * null.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;

/**
 * 购物车按钮点击事件
 */
public class GoCartClickedEvent implements Event {

    @Override
    public int getEventId() {
        return 26006;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
