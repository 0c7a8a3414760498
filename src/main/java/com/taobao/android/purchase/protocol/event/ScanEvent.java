/*
 * Class-level marker that EventLinker checks before it scans fields; @Inherited lets subclasses of
 * a marked class qualify as well.
 */
package com.taobao.android.purchase.protocol.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ScanEvent {
}
