// Stand-in for the pop layer SDK's annotation com.alibaba.poplayer.sando.TrackControllerInfo: the view type that a
// track controller class is registered under (TrackControllerFactory), and whether it is the default.
package com.alibaba.poplayer.sando;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TrackControllerInfo {
    String type();

    boolean isDefaultType() default false;
}
