/*
 * Runtime-retained annotation for classes that carries one TraversalPolicy setting.
 */
package com.taobao.tao.purchase.inject;

import com.taobao.verify.Verifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTraversal {
    // Interface-style constant, implicitly public static final; the condition is always true, so
    // it holds String.class.
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    // Falls back to TraversalPolicy.DEFAULT when the annotation omits a value.
    TraversalPolicy value() default TraversalPolicy.DEFAULT;
}
