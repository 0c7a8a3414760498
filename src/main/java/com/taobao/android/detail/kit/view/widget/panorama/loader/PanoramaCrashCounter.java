/*
 * Keeps a persistent count in private SharedPreferences. PanoramaLibLoader raises it just before a
 * native library load and lowers it right after, so a count left raised records a load that never
 * returned. Each change is written with commit, so the count survives a process that dies during
 * the load.
 */
package com.taobao.android.detail.kit.view.widget.panorama.loader;

import android.content.Context;
import android.content.SharedPreferences;

public class PanoramaCrashCounter {

    public static final String TAG = "PANORAMA";
    private SharedPreferences prefs = null;

    private static volatile PanoramaCrashCounter instance = null;


    private PanoramaCrashCounter(Context context) {
        prefs = context.getSharedPreferences("panorama_shared_preferences", Context.MODE_PRIVATE);
    }


    /**
     * Builds the shared instance from the given context's preferences on the first call. Later
     * calls return that instance and ignore their context.
     */
    public static PanoramaCrashCounter getInstance(Context context) {
        if (instance == null) {
            synchronized (PanoramaCrashCounter.class) {
                instance = new PanoramaCrashCounter(context);
            }
        }
        return instance;
    }


    public int getPanoramaCrashTimes() {
        // Defaults to 0 when nothing has been stored yet.
        int times = prefs.getInt("panorama_crash_times", 0);
        return times;
    }

    public void incrementPanoramaCrashTimes() {
        int times = getPanoramaCrashTimes();
        String logMsg = "increment panorama crashTimes: " + times;
        prefs.edit()
                .putInt("panorama_crash_times", times + 1)
                .commit();
    }

    public void decrementPanoramaCrashTimes() {
        int times = getPanoramaCrashTimes();
        String logMsg = "decrement panorama crashTimes: " + times;
        prefs.edit()
                .putInt("panorama_crash_times", times - 1)
                .commit();
    }
}
