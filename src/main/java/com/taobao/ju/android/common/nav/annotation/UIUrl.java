/*
 * Marks an activity or fragment class with the navigation URLs it serves. It is kept at runtime so
 * that reflection can read the URLs.
 */
package com.taobao.ju.android.common.nav.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解url的具体值如：
 * @UIUrl(
              urls={"jhs://page.jhs/openDetail"}
      )
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UIUrl {
	public String[] urls();
}
