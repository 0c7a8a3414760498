/*
 * Registers the purchase event handlers on the context's EventBus: AddressHandler for 1008,
 * UrlHandler for 1012 and FoldHandler for 1013, each a new instance per call.
 */
package com.taobao.tao.purchase.handler;

import android.content.Context;

import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCenter;

public class EventBootstrap {
    public static void run(final Context context) {
        final EventBus eventBus = EventCenter.getInstance(context);
        // 地址相关事件
        eventBus.register(1008, new AddressHandler());
        // 桥接组件关联事件
        eventBus.register(1012, new UrlHandler());
        // 表单展开事件
        eventBus.register(1013, new FoldHandler());
    }
}
