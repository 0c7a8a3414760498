/*
 * Keeps a counter of native-library load crashes in private SharedPreferences, so the value
 * survives process restarts; callers read, increment or decrement it.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SoLibDaemon {
  private static final String KEY_SP_NAME = "diva_shared_preferences";
  private static final String KEY_CRASH_TIMES = "diva_so_load_crash_times";
  private static volatile SoLibDaemon sInstance;
  private SharedPreferences mSharedPreferences;

  private SoLibDaemon(Context context) {
    mSharedPreferences = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
  }

  /**
   * The first call's context picks the preferences file.
   */
  public static SoLibDaemon getInstance(Context context) {
    if (sInstance == null) {
      synchronized (SoLibDaemon.class) {
        sInstance = new SoLibDaemon(context);
      }
    }
    return sInstance;
  }

  public int getSoLoadCrashTimes() {
    // Returns 0 when the key has never been written.
    return mSharedPreferences.getInt(KEY_CRASH_TIMES, 0);
  }

  /**
   * Read, add one and write back; commit() writes synchronously.
   */
  public void incrementSoLoadCrashTimes() {
    int curCrashTimes = getSoLoadCrashTimes();
    String tip2Log = "[incrementSoLoadCrashTimes] current times: " + curCrashTimes;
    mSharedPreferences.edit().putInt(KEY_CRASH_TIMES, ++curCrashTimes).commit();
  }

  /**
   * Nothing stops the count going negative: 0 becomes -1.
   */
  public void decrementSoLoadCrashTimes(){
    int curCrashTimes = getSoLoadCrashTimes();
    String tip2Log = "[decrementSoLoadCrashTimes] current times" + (--curCrashTimes);
    mSharedPreferences.edit().putInt(KEY_CRASH_TIMES, curCrashTimes).commit();
  }
}
