package com.taobao.weapp.event;

import com.taobao.weapp.event.click.BlurEvent;
import com.taobao.weapp.event.click.ChangeEvent;
import com.taobao.weapp.event.click.ClickEvent;
import com.taobao.weapp.event.click.FocusEvent;
import com.taobao.weapp.event.click.InputEvent;
import com.taobao.weapp.event.click.OnLoadEvent;
import com.taobao.weapp.event.click.OnScrollEvent;
import com.taobao.weapp.event.click.OnScrollStopEvent;
import com.taobao.weapp.event.click.OnTimerDidEndEvent;
import com.taobao.weapp.register.WeAppRegisterType;

/**
 * Built-in event types. Each constant's name is the type string it matches, and each maps to its
 * handler class.
 */
public enum WeAppEventType implements WeAppRegisterType<Class<? extends WeAppEvent>> {
    click(ClickEvent.class),
    onload(OnLoadEvent.class),
    onScroll(OnScrollEvent.class),
    onScrollStop(OnScrollStopEvent.class),
    focus(FocusEvent.class),
    input(InputEvent.class),
    blur(BlurEvent.class),
    change(ChangeEvent.class),
    onTimerDidEnd(OnTimerDidEndEvent.class);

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
        // name() is never null for an enum constant, so a null type always gives false. Matching
        // is exact and case-sensitive: "onload" matches, "onLoad" does not.
        return type == null ? name() == null : getName().equals(type);
    }

    @Override
    public Class<? extends WeAppEvent> getType() {
        return getEventClass();
    }
}
