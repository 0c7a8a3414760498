package com.alibaba.android.jsonlube;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * Tag the field or method with this, it can be used in @FromJson or @ToJson classes.
 * If the field has a custom name, set it.
 *
 */
@Target(value = {ElementType.FIELD, ElementType.METHOD})
@Retention(value = RetentionPolicy.CLASS)
public @interface JsonLubeField {
    /**
     * Set name if you want to have a custom key
     */
    String name() default "";
}
