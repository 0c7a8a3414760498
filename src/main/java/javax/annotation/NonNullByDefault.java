/*
 * Annotation kept in class files only, not at runtime; its constant is always String.class.
 */
package javax.annotation;

import com.taobao.verify.Verifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NonNullByDefault {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
