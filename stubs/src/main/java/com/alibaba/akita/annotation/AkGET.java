// Stand-in for the akita library's annotation AkGET (not served): that a method of an API interface calls with GET.
package com.alibaba.akita.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AkGET {

}
