/*
 * Lists the built-in event types, each bound to the WeAppEvent class that handles it. They are
 * exposed as WeAppRegisterType entries so the registry can pass them to its lookups next to custom
 * registrations.
 */
package com.taobao.weapp.event;

import com.taobao.weapp.event.click.ExecuteActionsEvent6;
import com.taobao.weapp.event.click.ExecuteActionsEvent7;
import com.taobao.weapp.event.click.ClickEvent;
import com.taobao.weapp.event.click.ExecuteActionsEvent4;
import com.taobao.weapp.event.click.ExecuteActionsEvent5;
import com.taobao.weapp.event.click.ExecuteActionsEvent;
import com.taobao.weapp.event.click.ExecuteActionsEvent2;
import com.taobao.weapp.event.click.ExecuteActionsEvent3;
import com.taobao.weapp.event.click.ExecuteActionsEvent8;
import com.taobao.weapp.register.WeAppRegisterType;

public enum WeAppEventType implements WeAppRegisterType<Class<? extends WeAppEvent>> {
    /**
     * Constant names are the exact strings that isEqualTo matches, so renaming one changes which
     * type string resolves to it. Only click uses ClickEvent, and each other type has its own
     * ExecuteActionsEvent variant.
     */
    click(ClickEvent.class),
    onload(ExecuteActionsEvent.class),
    onScroll(ExecuteActionsEvent2.class),
    onScrollStop(ExecuteActionsEvent3.class),
    focus(ExecuteActionsEvent4.class),
    input(ExecuteActionsEvent5.class),
    blur(ExecuteActionsEvent6.class),
    change(ExecuteActionsEvent7.class),
    onTimerDidEnd(ExecuteActionsEvent8.class);

    private Class<? extends WeAppEvent> mEventClazz;

    WeAppEventType(Class<? extends WeAppEvent> eventClazz) {
        this.mEventClazz = eventClazz;
    }

    public Class<? extends WeAppEvent> getEventClass() {
        return mEventClazz;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public boolean isEqualTo(String type) {
        // An enum constant's name() is never null, so a null type always gives false, and other
        // types need an exact case-sensitive match, such as "onScroll" but not "onscroll".
        return type == null ? name() == null : getName().equals(type);
    }

    @Override
    public Class<? extends WeAppEvent> getType() {
        // The handler class is the value this entry supplies when the registry resolves the type.
        return getEventClass();
    }
}
