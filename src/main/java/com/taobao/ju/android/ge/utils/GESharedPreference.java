/*
 * Persists a count of engine initialization crashes in a private preferences file, shared through
 * one lazily created instance; each change reads the stored count and writes back the adjusted
 * value.
 */
package com.taobao.ju.android.ge.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GESharedPreference {
	private SharedPreferences preferences;
    
	//单例
	private static GESharedPreference instance;

	private static final String PREF_FILE_NAME = "ge_sharedpreferences";
	private static final String PREF_KEY_GE_INIT_CRASH_TIMES = "ge_crash_times";

    /**
     * The first call's context opens the preferences; later calls return that same instance and
     * ignore their context argument.
     */
    public static GESharedPreference getInstance(Context context) {
    	if(instance == null) {
    		instance = new GESharedPreference(context);
    	}
        return instance;
    }

    private GESharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取GE引擎的初始化崩溃次数,默认为0。
     * @return
     */
    public int getGEInitCrashTimes() {
        return preferences.getInt(PREF_KEY_GE_INIT_CRASH_TIMES, 0);
    }
    public void incrementGEInitCrashTimes() {
        int cur = getGEInitCrashTimes();
        // commit writes synchronously, so the new count is stored before this method returns.
        preferences.edit().putInt(PREF_KEY_GE_INIT_CRASH_TIMES,cur+1).commit();
    }

    public void decrementGEInitCrashTimes() {
        int cur = getGEInitCrashTimes();
        preferences.edit().putInt(PREF_KEY_GE_INIT_CRASH_TIMES,cur-1).commit();
    }
}
