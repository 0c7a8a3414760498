/*
 * Annotation kept at runtime, so reflection can read it, for marking methods, constructors or
 * fields.
 */
package com.taobao.tao.purchase.inject;

import com.taobao.verify.Verifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ExternalInject {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    // Optional string attribute, defaulting to empty when not set.
    String value() default "";
}
