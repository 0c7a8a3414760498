/*
 * Keeps a persisted crash counter in a private preferences file behind a lazily created single
 * instance. Callers read it, or raise or lower it by one, and each change is written synchronously
 * with commit before the method returns.
 */
package com.taobao.ar;

import android.content.Context;
import android.content.SharedPreferences;

public class CrashSharedPreference {
    private SharedPreferences mSharedPreference;

    private static CrashSharedPreference sInstance;

    private CrashSharedPreference(Context context) {
        mSharedPreference = context.getSharedPreferences("crash_sharedpreference",
                Context.MODE_PRIVATE);
    }

    public static CrashSharedPreference getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CrashSharedPreference(context);
        }
        return sInstance;
    }

    public int getGarreTixCrashTimes() {
        // Returns 0 until a first increment has been written, so a decrement from that state
        // stores -1.
        return mSharedPreference.getInt("garretix_crash_times", 0);
    }

    public void incrementGarreTixCrashTimes() {
        // The read and the write are separate steps, so each call stores the value read here plus
        // or minus one.
        int times = getGarreTixCrashTimes();
        mSharedPreference.edit().putInt("garretix_crash_times", times+1).commit();
    }

    public void decrementGarreTixCrashTimes() {
        int times = getGarreTixCrashTimes();
        mSharedPreference.edit().putInt("garretix_crash_times", times-1).commit();
    }
}
