/*
 * Connects annotated fields to event handling by reflection: linkEventSource builds a
 * ViewEventBinder for a context and view holder, then iBindEventSource scans that holder's public
 * fields and passes each qualifying field's value to the binder.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

import java.lang.reflect.Field;

/**
 * 事件源绑定器，用于绑定事件源
 */
public final class EventSourceBinder {


    /**
     * 绑定事件源
     *
     * @param handler 事件响应的主体
     * @param binder  事件源绑定器
     */
    public static void iBindEventSource(Object handler, EventBinder binder) {
        Class<?> clz = handler.getClass();
        // Classes without ScanEvent are left untouched, so annotating fields alone binds nothing.
        if (clz.isAnnotationPresent(ScanEvent.class)) {
            // getFields returns only public fields, inherited ones included, so non-public
            // annotated fields are never seen.
            final Field[] fields = clz.getFields();
            for (Field field : fields) {
                final BindEvent bindEvent = field.getAnnotation(BindEvent.class);
                if (bindEvent != null && !bindEvent.skip()) {
                    // A null binder leaves every field unbound; an IllegalAccessException drops
                    // just that field and the scan goes on.
                    if (binder != null) {
                        try {
                            binder.bind(bindEvent, field.get(handler));
                        } catch (IllegalAccessException ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定事件源
     *
     * @param context   上下文
     * @param component 当前的ViewHolder
     */
    public static void linkEventSource(Context context, PurchaseViewHolder component) {
        EventBinder viewEventBinder = new ViewEventBinder(context, component);
        iBindEventSource(component, viewEventBinder);
    }
}
