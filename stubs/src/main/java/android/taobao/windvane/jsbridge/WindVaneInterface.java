// Stand-in for WindVane's JS-callable method marker (android.taobao.windvane.jsbridge).
package android.taobao.windvane.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WindVaneInterface {
}
