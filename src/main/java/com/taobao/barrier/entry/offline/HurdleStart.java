/*
 * Entry points whose start overloads do nothing and whose showConfigActivity returns true whatever
 * context is passed.
 */
package com.taobao.barrier.entry.offline;

import android.app.Application;
import android.content.Context;

public class HurdleStart {
  public static void start(Application app, String[] appkey) {
  }

  public static void start(Application app, String[] appkey, boolean forceToWeex) {
  }

  public static boolean showConfigActivity(Context ctx) {
    return true;
  }
}
