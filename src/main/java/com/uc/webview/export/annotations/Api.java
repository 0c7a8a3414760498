/*
 * Type-only marker annotation kept in class files but not at runtime; its constant always resolves
 * to String.class.
 */
package com.uc.webview.export.annotations;

import com.taobao.verify.Verifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Api {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
