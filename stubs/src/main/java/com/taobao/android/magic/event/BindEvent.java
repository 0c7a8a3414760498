// Stand-in for the magic event library's event source field marker (outside code): the field's object raises the
// named event.
package com.taobao.android.magic.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindEvent {
    String value();
}
