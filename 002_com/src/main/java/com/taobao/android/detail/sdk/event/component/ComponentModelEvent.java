package com.taobao.android.detail.sdk.event.component;

import com.taobao.android.detail.sdk.vmodel.widget.ComponentModel2;
import com.taobao.android.trade.event.Event;

/**
 * 组件模块的事件
 */
public class ComponentModelEvent implements Event {

    private ComponentModel2 model;

    public ComponentModelEvent(ComponentModel2 model){
        this.model = model;
    }

    @Override
    public int getEventId() {
        // getParam returns the ComponentModel2 given at construction; the private field is never
        // reassigned.
        return 29907;
    }

    @Override
    public Object getParam() {
        return model;
    }
}
