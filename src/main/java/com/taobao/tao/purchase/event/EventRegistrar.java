/*
 * Registers a fresh instance of each of the four purchase event handlers on the event bus obtained
 * for the context, each keyed by its own numeric event id.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;

import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBus2;

/**
 *
 * 将购买页的事件处理器注册到事件中心
 */
public class EventRegistrar {

    /**
     * 注册所有的事件处理器
     */
    public static void run(Context context) {
        EventBus eventBus = EventBus2.getInstance(context);
        eventBus.register(1008,new AddressEditHandler());
        eventBus.register(1012,new OpenUrlHandler());
        eventBus.register(1013,new ToggleFoldHandler());
        eventBus.register(1006,new InstallmentPickerHandler());
    }

}
