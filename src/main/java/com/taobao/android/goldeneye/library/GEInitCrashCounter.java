package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * {@link GEInitCrashCounter} do the operations of counter including increase and decrease,
 * also get the counter.
 */
public class GEInitCrashCounter {

  /**
   * Created on the first getInstance call and reused for the life of the process.
   */
  private static GEInitCrashCounter instance;
  /**
   * init crash counter in the SharedPreferences
   */
  private SharedPreferences preferences;

  /**
   * Must get this singleton mode instance according to the
   * Context.
   * @param context
   *            can get the {@link SharedPreferences}
   * @return
   *            the instance of this {@link GEInitCrashCounter}
   */
  public static GEInitCrashCounter getInstance(Context context) {
    // Only the first Context passed is used; later calls return the same instance whatever Context
    // they pass.
    if (instance == null) {
      instance = new GEInitCrashCounter(context);
    }

    return instance;
  }

  /**
   * This constructor needs Context according to get
   * SharedPreferences to store this counter.
   */
  private GEInitCrashCounter(Context context) {
    this.preferences = context
        .getSharedPreferences("ge_sharedpreferences", Context.MODE_PRIVATE);
  }

  public int getGEInitCrashTimes() {
    // Returns 0 when no count has been stored yet.
    return preferences.getInt("ge_crash_times", 0);
  }

  public void incrementGEInitCrashTimes() {
    int nativeCrashTimes = getGEInitCrashTimes();
    // apply() updates the in-memory value at once and writes to disk asynchronously.
    preferences.edit().putInt("ge_crash_times", nativeCrashTimes + 1).apply();
  }

  public void decrementGEInitCrashTimes() {
    int nativeCrashTimes = getGEInitCrashTimes();
    // commit() writes synchronously. Starting from 0, the stored count becomes -1.
    preferences.edit().putInt("ge_crash_times", nativeCrashTimes - 1).commit();
  }
}
