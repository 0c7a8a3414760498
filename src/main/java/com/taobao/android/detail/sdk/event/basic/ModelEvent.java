/*
 * Wraps a ContainerModel in an Event with id 20035; getParam returns the public model field as it
 * stands when called.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.vmodel.main.ContainerModel;
import com.taobao.android.trade.event.Event;

public class ModelEvent implements Event {
    
    public ContainerModel model;

    public ModelEvent(ContainerModel model) {
        this.model = model;
    }

    @Override
    public int getEventId() {
        return 20035;
    }

    @Override
    public Object getParam() {
        return model;
    }
}
