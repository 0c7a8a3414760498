/*
 * Keeps one process-wide Application and derives the class loader and the app's own package
 * version details from it. getApplication uses the value passed to setApplication, or otherwise
 * looks it up through reflection on ActivityThread. The version getters ask PackageManager about
 * the app's own package and return a default value when the lookup fails.
 */
package com.taobao.ju.android.sdk;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Global {
  private static ClassLoader classLoader;

  private static Application application;
  private static String installedVersionName;

  public static void setApplication(Application application) {
    Global.application = application;
  }

  /**
   * Synchronized, so concurrent first calls share one lookup; a null lookup result is not cached,
   * so later calls retry it.
   */
  public static synchronized Application getApplication() {
    if (application == null) {
      application = findApplication();
    }
    return application;
  }

  public static synchronized ClassLoader getClassLoader() {
    // Uses the Application's loader whenever no class loader has been stored.
    return classLoader == null ? getApplication().getClassLoader() : classLoader;
  }

  // Reads the initial Application of the current ActivityThread via reflection
  private static Application findApplication() {
    Application application = null;
    try {
      Class<?> activityThread = Class.forName("android.app.ActivityThread");
      Method method = activityThread.getDeclaredMethod("currentActivityThread");
      Field f = activityThread.getDeclaredField("mInitialApplication");
      f.setAccessible(true);
      // currentActivityThread is static, so it is invoked with a null receiver, and the field is
      // read from the instance it returns.
      application = (Application) f.get(method.invoke(null));
    } catch (Exception e) {
      // Any reflection failure leaves the result null.
      e.printStackTrace();
    }
    return application;
  }

  public static String getVersionName() {
    // Returned as is if the package lookup throws NameNotFoundException.
    String version = "5.0.0";
    try {
      PackageInfo packageInfo =
          getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

  public static String getInstalledVersionName() {
    return installedVersionName;
  }

  public static int getVersionCode() {
    // Stays 0 when the package lookup fails.
    int version = 0;
    String packageName = getApplication().getPackageName();
    try {
      PackageInfo packageInfo =
          getApplication().getPackageManager().getPackageInfo(packageName, 0);
      version = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }
}
