/*
 * Keeps one integer counter in a private preferences file, reached through a lazily created shared
 * instance; increment and decrement each read the current value and write back the changed one.
 */
package com.taobao.android.diva.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class GESharedPreference
{
	private static GESharedPreference sInstance;

	private SharedPreferences mSharedPreferences;
	private static final String KEY_CRASH_TIMES = "diva_crash_times";

	private GESharedPreference(Context context)
	{
		mSharedPreferences = context.getSharedPreferences("diva_sp",
				Context.MODE_PRIVATE);
	}

	/**
	 * The first caller's context builds the instance, and contexts passed on later calls are
	 * ignored.
	 */
	public static GESharedPreference getInstance(Context context)
	{
		if (sInstance == null)
		{
			sInstance = new GESharedPreference(context);
		}
		return sInstance;
	}

	public int getGEInitCrashTimes()
	{
		// Returns 0 when the key was never written.
		return mSharedPreferences.getInt(KEY_CRASH_TIMES, 0);
	}

	public void incrementGEInitCrashTimes()
	{
		int nativeCrashTimes = getGEInitCrashTimes();
		// commit() writes synchronously, so the raised count is on disk when this returns.
		mSharedPreferences.edit().putInt(KEY_CRASH_TIMES, nativeCrashTimes + 1)
				.commit();
	}

	public void decrementGEInitCrashTimes()
	{
		int nativeCrashTimes = getGEInitCrashTimes();
		// There is no lower bound: decrementing from 0 stores -1.
		mSharedPreferences.edit().putInt(KEY_CRASH_TIMES, nativeCrashTimes - 1)
				.commit();
	}
}
