/*
 * Marks methods with a source-retained annotation, so compilation drops it and reflection never
 * sees it.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention( RetentionPolicy.SOURCE)
public @interface Tmall {}
