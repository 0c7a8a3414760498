/*
 * Marks a field holding a View so that EventLinker can attach a listener to it, and names the
 * event id that a click posts.
 */
package com.taobao.android.purchase.protocol.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required because EventLinker reads this annotation through reflection while
 * the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BindEvent {
    /**
     * 事件操作的类型，目前支持click和longClick
     */
    EventType eventType() default EventType.CLICK;

    /**
     * 事件的id，end用户需要分配唯一的Id
     */
    int value();

    /**
     * 该事件是否要跳过处理
     */
    boolean skip() default false;
}
