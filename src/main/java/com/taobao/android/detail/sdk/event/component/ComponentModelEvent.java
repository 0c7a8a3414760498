package com.taobao.android.detail.sdk.event.component;

import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.android.trade.event.Event;

/**
 * 组件模块的事件
 */
public class ComponentModelEvent implements Event {

    private WidgetViewModel model;

    public ComponentModelEvent(WidgetViewModel model){
        this.model = model;
    }

    @Override
    public int getEventId() {
        // getParam returns the WidgetViewModel given at construction; the private field is never
        // reassigned.
        return 29907;
    }

    @Override
    public Object getParam() {
        return model;
    }
}
