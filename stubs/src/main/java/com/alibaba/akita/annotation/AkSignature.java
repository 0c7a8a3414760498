// Stand-in for the akita library's annotation AkSignature (not served): the class that signs the calls of a method.
package com.alibaba.akita.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AkSignature {
    Class<?> using();
}
