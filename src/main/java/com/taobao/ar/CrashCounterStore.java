/*
 * Keeps a persistent GarreTix crash counter in private SharedPreferences behind a lazily created
 * singleton, holding the first caller's context.
 */
package com.taobao.ar;

import android.content.Context;
import android.content.SharedPreferences;

public class CrashCounterStore {

    private static CrashCounterStore instance;
    private SharedPreferences prefs;

    private CrashCounterStore(Context ctx) {
        prefs = ctx.getSharedPreferences("crash_sharedpreference", Context.MODE_PRIVATE);
    }

    public static CrashCounterStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new CrashCounterStore(ctx);
        }
        return instance;
    }


    public int getGarreTixCrashTimes() {
        // Reads 0 before the first write.
        return prefs.getInt("garretix_crash_times", 0);
    }

    public void incrementGarreTixCrashTimes() {
        int crashTimes = getGarreTixCrashTimes();
        prefs.edit().putInt("garretix_crash_times", crashTimes + 1).commit();
    }

    /**
     * Read-modify-write with a blocking commit; there is no lower bound, so from 0 this stores -1.
     */
    public void decrementGarreTixCrashTimes() {
        int crashTimes = getGarreTixCrashTimes();
        prefs.edit().putInt("garretix_crash_times", crashTimes - 1).commit();
    }


}
