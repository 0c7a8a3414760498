/*
 * Runtime annotations and a record used in reflective status collection: TargetField marks fields
 * to report under a display name, TargetClass marks types to descend into, and Info holds each
 * field's owner, name and value.
 */
package com.alibaba.poplayer.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Monitor {

    private Monitor() {}

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TargetField {
        String name() default "";
    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TargetClass {}

    public static class Info {
        public final Object suzerain;
        public final String field;
        public final Object value;
        public Info(Object suzerain, String field, Object value) {
            this.suzerain = suzerain;
            this.field = field;
            this.value = value;
        }
    }
}
