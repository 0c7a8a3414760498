/*
 * Keeps one persisted counter of native init attempts that have not finished, shared through a
 * lazily created singleton. The caller raises it before a risky native call and lowers it
 * afterwards, so a count left raised after a process death survives into the next run.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.content.SharedPreferences;

public class GESharedPreference {

    private static GESharedPreference sInstance;
    private SharedPreferences mSharedPreferences;

    private GESharedPreference(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE.
        mSharedPreferences = ctx.getSharedPreferences("ge_sharedpreferences", 0);
    }

    public static GESharedPreference getInstance(Context ctx) {
        // Only the first caller's context is used; contexts passed later are ignored.
        if (sInstance == null) {
            sInstance = new GESharedPreference(ctx);
        }
        return sInstance;
    }

    public int getGEInitCrashTimes() {
        return mSharedPreferences.getInt("ge_crash_times", 0);
    }

    public void incrementGEInitCrashTimes() {
        int nativeCrashTimes = getGEInitCrashTimes();
        // Read-modify-write. commit() writes synchronously, so the raised count is on disk when this returns.
        mSharedPreferences.edit().putInt("ge_crash_times", nativeCrashTimes + 1).commit();
    }

    public void decrementGEInitCrashTimes() {
        int nativeCrashTimes = getGEInitCrashTimes();
        // Same synchronous read-modify-write as the increment, with no lower bound, so the value
        // can go below zero if called without a matching increment.
        mSharedPreferences.edit().putInt("ge_crash_times", nativeCrashTimes - 1).commit();
    }
}
