/*
 * Keeps one persistent counter in private SharedPreferences. It counts native-library loads that
 * were started but have not yet been matched by a finishing call, and a single instance is shared
 * process-wide.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 记录SO模块的详细数据.
 */
public class SoLibDaemon {

    private static final String KEY_SP_NAME        = "diva_shared_preferences";
    private static final String KEY_CRASH_TIMES    = "diva_so_load_crash_times";
    private SharedPreferences mSharedPreferences;
    private volatile static SoLibDaemon sInstance;

    private SoLibDaemon(Context context) {
        mSharedPreferences = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context only matters on the call that creates the instance; later contexts are ignored.
     */
    public static SoLibDaemon getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SoLibDaemon.class) {
                sInstance = new SoLibDaemon(context);
            }
        }
        return sInstance;
    }

    /***
     * 获取 so load 导致Crash 的次数.
     */
    public int getSoLoadCrashTimes() {
        // Reads 0 when nothing has been written yet.
        return mSharedPreferences.getInt(KEY_CRASH_TIMES, 0);
    }

    /***
     * 增加 SO 库导致 crash 的次数.
     *
     */
    public void incrementSoLoadCrashTimes() {
        int currentTime = getSoLoadCrashTimes();
        Log.i("DIVA_EXT", "[incrementSoLoadCrashTimes] current times: " + currentTime);
        // `commit()` writes synchronously. The raised count is therefore on disk before the caller
        // does something that may kill the process.
        mSharedPreferences.edit().putInt(KEY_CRASH_TIMES, currentTime + 1).commit();
    }

    /***
     * 降低 SO 导致 Crash 的次数.
     *
     */
    public void decrementSoLoadCrashTimes() {
        int currentTime = getSoLoadCrashTimes();
        Log.i("DIVA_EXT", "[decrementSoLoadCrashTimes] current times" + (currentTime - 1));
        // Paired with the increment; if the process dies in between, this never runs and the count
        // stays raised.
        mSharedPreferences.edit().putInt(KEY_CRASH_TIMES, currentTime - 1).commit();
    }
}
