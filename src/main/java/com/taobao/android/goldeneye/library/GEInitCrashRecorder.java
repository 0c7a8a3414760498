/*
 * Keeps a persistent counter in shared preferences, read and changed through one lazily created
 * process-wide instance; increments are written with apply and decrements with commit.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.content.SharedPreferences;

public class GEInitCrashRecorder {
    private static GEInitCrashRecorder instance = null;
    private SharedPreferences preferences;

    private GEInitCrashRecorder(Context context) {
        this.preferences = context.getSharedPreferences("ge_sharedpreferences", 0);
    }

    /**
     * The first caller's context creates the preferences handle, and later calls return that same
     * instance whatever context they pass.
     */
    public static GEInitCrashRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new GEInitCrashRecorder(context);
        }
        return instance;
    }

    public int getGEInitCrashTimes() {
        // Returns 0 when nothing has been stored yet.
        return this.preferences.getInt("ge_crash_times", 0);
    }

    public void incrementGEInitCrashTimes() {
        int times = getGEInitCrashTimes();
        String message = "incrementGEInitCrashTimes,nativeCrashTimes: " + times;
        this.preferences.edit().putInt("ge_crash_times", times + 1).apply();
    }

    public void decrementGEInitCrashTimes() {
        int times = getGEInitCrashTimes();
        String message = "decrementGEInitCrashTimes,nativeCrashTimes: " + times;
        this.preferences.edit().putInt("ge_crash_times", times - 1).commit();
    }
}
