// Stand-in for the magic event library's marker of a class whose fields are event sources (outside code).
package com.taobao.android.magic.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScanEvent {
}
