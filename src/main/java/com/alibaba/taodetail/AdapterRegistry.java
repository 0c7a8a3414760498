/*
 * Holds one process-wide instance of each adapter the detail code calls, plus an initialized flag,
 * all in static fields shared by every caller. A setup step stores implementations through the
 * setters, and later code reads them back through the matching getters. Each slot holds null until
 * its setter runs, so callers must handle a null adapter if they read it before setup. Nothing
 * links the adapters to the flag: isInit returns exactly what setInit last stored, whichever
 * adapters have been set.
 */
package com.alibaba.taodetail;

import com.alibaba.taodetail.base.adapter.core.IActivityAdapter;
import com.alibaba.taodetail.base.adapter.core.IAppAdapter;
import com.alibaba.taodetail.base.adapter.core.IImageLoaderAdapter;
import com.alibaba.taodetail.base.adapter.core.ILoginAdapter;
import com.alibaba.taodetail.base.adapter.core.INavAdapter;
import com.alibaba.taodetail.base.adapter.core.IShareAdapter;
import com.alibaba.taodetail.base.adapter.core.IWeAppAdapter;
import com.alibaba.taodetail.base.adapter.optional.IActionBarMsgAdapter;
import com.alibaba.taodetail.base.adapter.optional.IConfigAdapter;
import com.alibaba.taodetail.base.adapter.optional.ILogAdapter;
import com.alibaba.taodetail.base.adapter.optional.ITrackAdapter;
import com.taobao.verify.Verifier;

public class AdapterRegistry
{
  /**
   * Starts false and changes only through setInit; storing adapters never touches it.
   */
  private static boolean initialized;
  /**
   * Adapters the file groups under the core package; each stays null until its setter is called.
   */
  private static IActivityAdapter activityAdapter = null;
  private static IAppAdapter appAdapter = null;
  private static IImageLoaderAdapter imageLoaderAdapter = null;
  private static ILoginAdapter loginAdapter = null;
  private static INavAdapter navAdapter = null;
  private static IShareAdapter shareAdapter = null;
  private static IWeAppAdapter weAppAdapter = null;

  /**
   * Adapters the file groups under the optional package, which also read as null until set.
   */
  private static IActionBarMsgAdapter actionBarMsgAdapter = null;
  private static IConfigAdapter configAdapter = null;
  private static ILogAdapter logAdapter = null;
  private static ITrackAdapter trackAdapter = null;

  /**
   * All state is static, so instances carry nothing and every getter and setter works without one.
   */
  public AdapterRegistry()
  {
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  public static IActionBarMsgAdapter getActionBarMsgAdapter() {
    return actionBarMsgAdapter; }

  public static IActivityAdapter getActivityAdapter()
  {
    return activityAdapter;
  }

  public static IAppAdapter getAppAdapter() {
    return appAdapter; }

  public static IConfigAdapter getConfigAdapter() {
    return configAdapter; }

  public static IImageLoaderAdapter getImageLoaderAdapter() {
    return imageLoaderAdapter; }

  public static ILogAdapter getLogAdapter() {
    return logAdapter; }

  public static ILoginAdapter getLoginAdapter() {
    return loginAdapter; }

  public static INavAdapter getNavAdapter() {
    return navAdapter;
  }

  public static IShareAdapter getShareAdapter() {
    return shareAdapter; }

  public static ITrackAdapter getTrackAdapter() {
    return trackAdapter; }

  public static IWeAppAdapter getWeAppAdapter() {
    return weAppAdapter; }

  /**
   * True only after a caller has passed true to setInit and has not since passed false.
   */
  public static boolean isInit() {
    return initialized;
  }

  /**
   * Every setter replaces the previous adapter outright, and passing null empties the slot, so the
   * matching getter returns null again.
   */
  public static void setActionBarMsgAdapter(IActionBarMsgAdapter adapter)
  {
    actionBarMsgAdapter = adapter;
  }

  public static void setActivityAdapter(IActivityAdapter adapter)
  {
    activityAdapter = adapter;
  }

  public static void setAppAdapter(IAppAdapter adapter) {
    appAdapter = adapter;
  }

  public static void setConfigAdapter(IConfigAdapter adapter) {
    configAdapter = adapter;
  }

  public static void setImageLoaderAdapter(IImageLoaderAdapter adapter) {
    imageLoaderAdapter = adapter;
  }

  /**
   * Set independently of the adapters, so a caller can mark the registry initialized while some
   * slots are still null.
   */
  public static void setInit(boolean init) {
    initialized = init;
  }

  public static void setLogAdapter(ILogAdapter adapter) {
    logAdapter = adapter;
  }

  public static void setLoginAdapter(ILoginAdapter adapter) {
    loginAdapter = adapter;
  }

  public static void setNavAdapter(INavAdapter adapter) {
    navAdapter = adapter;
  }

  public static void setShareAdapter(IShareAdapter adapter) {
    shareAdapter = adapter;
  }

  public static void setTrackAdapter(ITrackAdapter adapter) {
    trackAdapter = adapter;
  }

  public static void setWeAppAdapter(IWeAppAdapter adapter) {
    weAppAdapter = adapter;
  }
}
