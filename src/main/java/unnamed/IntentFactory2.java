/*
 * Builds Intents from a target class, an optional action, optional flags and a map of extras.
 * createIntent is the short path with no extras or flags. buildIntent does the work and copies
 * each map entry into the intent, using the putExtra overload that matches the value's runtime
 * type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class IntentFactory2 {
	
	public static Intent createIntent(Context context, Class<?> clazz, String action) {
		
		Intent intent = buildIntent(context, clazz, null, action, null);
		
		return intent;
	}
	
	/**
	 * @param action 可以为null
	 */
	public static Intent buildIntent(Context context, Class<?> clazz, Map<String, Object> params, String action, Integer flags) {
		
		Intent intent;
		
		// If either argument is null, the result is a plain Intent with no target component.
		if (context == null || clazz == null) {
			intent = new Intent();
		} else {
			intent = new Intent(context, clazz);
		}
		
		// ImageUrlHelper.isBlank decides whether the action is blank, and a blank action leaves
		// the intent without one.
		if (!ImageUrlHelper.isBlank(action)) {
			intent.setAction(action);
		}
		
		// addFlags ORs the new flags in, so flags already set stay set.
		if (flags != null) {
			intent.addFlags(flags);
		}
		
		if (params != null) {
			Set<String> keys = params.keySet();
			// Type tests run in this order, so a value that matches several takes the first
			// branch. Short, Character and arrays such as int[] have no branch of their own and
			// are stored through the Serializable branch. Null values, and types that match none
			// of the branches, are skipped without error.
			for (String key : keys) {
				Object value = params.get(key);
				if (value instanceof Integer) {
					intent.putExtra(key, ((Integer) value).intValue());
				} else if (value instanceof Long) {
					intent.putExtra(key, ((Long) value).longValue());
				} else if (value instanceof Float) {
					intent.putExtra(key, ((Float) value).floatValue());
				} else if (value instanceof Double) {
					intent.putExtra(key, ((Double) value).doubleValue());
				} else if (value instanceof Boolean) {
					intent.putExtra(key, ((Boolean) value).booleanValue());	
				} else if (value instanceof Byte) {
					intent.putExtra(key, ((Byte) value).byteValue());
				} else if (value instanceof String) {
					intent.putExtra(key, (String) value);
				} else if (value instanceof byte[]) {
					intent.putExtra(key, (byte[]) value);
				} else if (value instanceof Parcelable) {
					intent.putExtra(key, (Parcelable) value);
				} else if (value instanceof Serializable) {
					intent.putExtra(key, (Serializable) value);	
				} else if (value instanceof Bundle) {
					intent.putExtra(key, (Bundle) value);
				}
			}
		}
		
		return intent;
	}

}
