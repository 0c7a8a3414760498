/*
 * Null-tolerant wrappers around Intent getters. Each method presets a fallback, calls the matching
 * Intent method only when the intent is non-null, and logs any exception through JuLog under the
 * tag "Extra" instead of throwing. The fallback is the caller's default for int, boolean and long
 * lookups, false for hasExtra, an empty string for getStringExtra and null for the rest.
 */
package com.taobao.ju.android.sdk.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class IntentExtraUtil {
	public IntentExtraUtil() {
		// 永不执行，仅保留对 Verifier 类的引用
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public static boolean hasExtra(Intent intent, String name) {
		boolean value = false;
		try {
			if (intent != null) {
				value = intent.hasExtra(name);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}

	public static int getIntExtra(Intent intent, String name, int defaultValue) {
		// Presetting the default means both a null intent and a thrown exception yield it.
		int value = defaultValue;
		try {
			if (intent != null) {
				value = intent.getIntExtra(name, defaultValue);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}

	public static String getStringExtra(Intent intent, String name) {
		// The empty string survives only for a null intent or a failed lookup. For a missing key,
		// Intent.getStringExtra returns null, so callers must handle both.
		String value = "";
		try {
			if (intent != null) {
				value = intent.getStringExtra(name);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}
	
	public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
		boolean value = defaultValue;
		try {
			if (intent != null) {
				value = intent.getBooleanExtra(name, defaultValue);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}
	
	public static long getLongExtra(Intent intent, String name, long defaultValue) {
		long value = defaultValue;
		try {
			if (intent != null) {
				value = intent.getLongExtra(name, defaultValue);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}
	
	/**
	 * The value is typed Serializable but returned as Object, so callers cast it themselves.
	 */
	public static Object getSerializableExtra(Intent intent, String name) {
		Serializable value = null;
		try {
			if (intent != null) {
				value = intent.getSerializableExtra(name);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}
	
	public static Bundle getBundleExtra(Intent intent, String name) {
		Bundle value = null;
		try {
			if (intent != null) {
				value = intent.getBundleExtra(name);
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}
	
	/**
	 * Reads the intent's data URI rather than an extra, with the same null and exception handling.
	 */
	public static Uri getData(Intent intent) {
		Uri value = null;
		try {
			if (intent != null) {
				value = intent.getData();
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}
	
	/**
	 * Returns the whole extras Bundle, or null when the intent is null, has no extras, or the read
	 * throws.
	 */
	public static Bundle getExtras(Intent intent) {
		Bundle value = null;
		try {
			if (intent != null) {
				value = intent.getExtras();
			}
		} catch (Exception e) {
			JuLog.e("Extra", e);
		}
		return value;
	}


}
