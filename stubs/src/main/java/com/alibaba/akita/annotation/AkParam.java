// Stand-in for the akita library's annotation AkParam (not served): the request parameter a method argument fills, and its encoding.
package com.alibaba.akita.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface AkParam {
    String value();
    String encode() default "";
}
