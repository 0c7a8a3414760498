// Stand-in for the detail SDK's BaseViewModel (outside code that nobody holds): a view model built from a layout component.
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.event.Event;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModel {
    public ComponentModel component;
    public List<Event> events = new ArrayList<Event>();

    public BaseViewModel(ComponentModel component) {
        this.component = component;
    }

    /** Also makes the events that the component's actions name, through the SDK's event factories (an action none of them knows adds none). */
    public BaseViewModel(ComponentModel component, ComponentNode node) {
        this(component);
        for (int i = 0; component != null && component.actions != null && i < component.actions.size(); i++) {
            Event event = EventFactoryManager.getInstance().makeEvent(new ActionModel(component.actions.getJSONObject(i)), (NodeBundle) node);
            if (event != null) {
                events.add(event);
            }
        }
    }

    public abstract int getViewModelType();

    public boolean isValid() {
        return true;
    }

    /** Fills this model's public fields from the same-named keys of the component's data. */
    protected void bindFields(JSONObject data) {
        if (data == null) {
            return;
        }
        for (Class<?> c = getClass(); c != BaseViewModel.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || Modifier.isFinal(mod) || !data.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.set(this, JSON.parseObject(JSON.toJSONString(data.get(field.getName())), field.getGenericType()));
                } catch (Exception ignored) {
                    // a value of another shape leaves the field as it was
                }
            }
        }
    }
}
