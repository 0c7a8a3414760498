// Stand-in for the akita library's annotation AkAPI (not served): the url a method of an API interface calls.
package com.alibaba.akita.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AkAPI {
    String url();
}
