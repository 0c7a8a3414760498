/*
 * Runtime-retained type annotation that describes a class through names, target classes, an
 * InjectType and a singleton flag.
 */
package com.taobao.tao.purchase.inject;

import com.taobao.verify.Verifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.TYPE })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Implementation {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    String[] value() default {};

    // Class list, empty by default; set separately from the string names in value.
    Class[] target() default {};

    InjectType injectType() default InjectType.DEFAULT;

    // False unless set explicitly.
    boolean singleton() default false;
}
