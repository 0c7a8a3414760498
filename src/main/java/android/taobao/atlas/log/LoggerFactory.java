/*
 * Creates a new AndroidLogger on every getInstance call, built from either a class name or a Class
 * object; the public static logLevel is one shared, mutable value that starts at 3.
 */
package android.taobao.atlas.log;

import com.taobao.verify.Verifier;

public class LoggerFactory {
	
  public LoggerFactory() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  public static int logLevel = 3;

  public static Logger getInstance(String className) {
    return getInstance(className, null);
  }

  public static Logger getInstance(Class<?> classObj) {
    return getInstance(null, classObj);
  }

  /**
   * A non-null Class takes precedence; otherwise the name string is used, even when it is null.
   */
  private static Logger getInstance(String className, Class<?> classObj) {
    if (classObj != null) {
        return new AndroidLogger(classObj);
    } else {
        return new AndroidLogger(className);
    }

  }

}
