// Stand-in for the detail SDK's BaseViewModel (outside code that nobody holds): a view model built from a layout component.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.trade.event.Event;
import java.util.List;

public abstract class BaseViewModel {
    public ComponentModel component;
    public List<Event> events;

    public BaseViewModel(ComponentModel component) {
        this.component = component;
    }

    public BaseViewModel(ComponentModel component, ComponentNode node) {
        this(component);
    }

    public abstract int getViewModelType();

    public boolean isValid() {
        return true;
    }
}
