/*
 * Loads native libraries at most once per name or path, and remembers each attempt's outcome,
 * success or failure, in one map that both methods share.
 */
package com.taobao.android.diva.core.helper;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class JniLoadHelper
{

	private JniLoadHelper()
	{
	}

	private static final String TAG = "diva_JniLoadHelper";
	private static HashMap<String, Boolean> sLoadedMap = new HashMap<String, Boolean>(1);

	public static boolean load(String so)
	{
		Boolean loaded = sLoadedMap.get(so);
		if (loaded != null)
		{
			return loaded.booleanValue();
		} else
		{
			boolean ret = false;
			try
			{
				System.loadLibrary(so);
				ret = true;
			} catch (Throwable e)
			{
				Log.e(TAG, "load jni lib [" + so + "] failed.", e);
			}
			// Failures are cached too, so a library that failed once returns false without another
			// load attempt.
			sLoadedMap.put(so, ret);
			return ret;
		}
	}

	public static boolean loadExternalSo(String path)
	{
		// 判断文件存在性
		File f = new File(path);
		// A missing file returns false without being cached, so a later call retries once the file
		// exists.
		if (!f.exists())
		{
			return false;
		}
		Boolean loaded = sLoadedMap.get(path);
		if (loaded != null)
		{
			return loaded.booleanValue();
		} else
		{
			boolean ret = false;
			try
			{
				System.load(path);
				ret = true;
			} catch (Throwable e)
			{
				Log.e(TAG, "load jni lib [" + path + "] failed.", e);
			}
			sLoadedMap.put(path, ret);
			return ret;
		}
	}
}
