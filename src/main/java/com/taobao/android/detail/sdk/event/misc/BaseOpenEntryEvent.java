/*
 * Base for entry-opening events: each subclass must supply an id, while the payload stays null
 * unless a subclass overrides getParam.
 */
package com.taobao.android.detail.sdk.event.misc;

import com.taobao.android.trade.event.Event;

/**
 * 打开入口事件的基类
 */
public abstract class BaseOpenEntryEvent implements Event {

    @Override
    public abstract int getEventId();

    @Override
    public Object getParam() {
        return null;
    }
}
