/*
 * Reads string, boolean and byte-array values from an Intent or a Bundle. It returns a caller
 * default when the container is null or lacks the key. Each type has a ParamType overload that
 * uses the enum's name field as the key, plus an Or variant that does the lookup. The string and
 * byte forms also have a key overload that defaults to null, and all short forms end in the Or
 * variant.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.common.global.ParamType;

public class IntentExtras {
	
	public static String getStringExtra(Intent intent, ParamType paramType) {
		return getStringExtra(intent, paramType.name);
	}
	
	public static String getStringExtra(Intent intent, String key) {
		return getStringExtraOr(intent, key, (String) null);
	}
	
	public static String getStringExtraOr(Intent intent, String key, String defValue) {
		// Presence is checked through IntentUtil.hasExtra and not through the intent itself. Once
		// the key counts as present, a stored null or a value of another type gives null from
		// getStringExtra, not defValue.
		return intent != null && IntentUtil.hasExtra(intent, key) ? intent.getStringExtra(key) : defValue;
	}

	public static Boolean getBooleanExtra(Intent intent, ParamType paramType, Boolean defaultValue) {
		return getBooleanExtraOr(intent, paramType.name, defaultValue);
	}

	public static Boolean getBooleanExtraOr(Intent intent, String key, Boolean defaultValue) {
		// defaultValue is unboxed for getBooleanExtra, so it must be non-null whenever the key is
		// present. A present key holding a non-boolean value then returns that default.
		return intent != null && intent.hasExtra(key) ? Boolean.valueOf(intent.getBooleanExtra(key, defaultValue)) : defaultValue;
	}
	
	public static byte[] getBytesExtra(Intent intent, ParamType paramType) {
		return getBytesExtra(intent, paramType.name);
	}

	public static byte[] getBytesExtra(Intent intent, String key) {
		return getBytesExtraOr(intent, key, (byte[]) null);
	}

	public static byte[] getBytesExtraOr(Intent intent, String key, byte[] defValue) {
		// A key that is present with a null value returns null and not defValue, because hasExtra
		// tests only the key.
		return intent != null && intent.hasExtra(key) ? intent.getByteArrayExtra(key) : defValue;
	}

	public static String getStringValue(Bundle args, ParamType paramType) {
		return getStringValue(args, paramType.name);
	}
	
	public static String getStringValue(Bundle args, String key) {
		return getStringValueOr(args, key, (String) null);
	}
	
	public static String getStringValueOr(Bundle args, String key, String defValue) {
		// containsKey is true for a key mapped to null, so that null is returned and not defValue.
		return args != null && args.containsKey(key) ? args.getString(key) : defValue;
	}

	public static Boolean getBooleanValue(Bundle args, ParamType paramType, Boolean defaultValue) {
		return getBooleanValueOr(args, paramType.name, defaultValue);
	}

	public static Boolean getBooleanValueOr(Bundle args, String key, Boolean defaultValue) {
		// As in the Intent version, a present key unboxes defaultValue, so that default must then
		// be non-null.
		return args != null && args.containsKey(key) ? Boolean.valueOf(args.getBoolean(key, defaultValue)) : defaultValue;
	}
	
	public static byte[] getBytesValue(Bundle args, ParamType paramType) {
		return getBytesValue(args, paramType.name);
	}

	public static byte[] getBytesValue(Bundle args, String key) {
		return getBytesValueOr(args, key, (byte[]) null);
	}

	public static byte[] getBytesValueOr(Bundle args, String key, byte[] defValue) {
		return args != null && args.containsKey(key) ? args.getByteArray(key) : defValue;
	}
}
