/*
 * Builds Intents with an optional target class, action, flags and typed extras, and reads extras
 * back under a ParamType name converted to a requested class. newIntent and newIntentWithAction
 * both delegate to newIntentWithParamsAndActionAndFlags. getParam is the matching reader, and it
 * also accepts numbers that were stored as strings.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

public class IntentHelper {

	public static Intent newIntent(Context context, Class<?> clazz)
	{
		return newIntentWithParamsAndActionAndFlags(context, clazz, null, null, null);
	}
	
	public static Intent newIntentWithAction(Context context, Class<?> clazz, String action)
	{
		return newIntentWithParamsAndActionAndFlags(context, clazz, null, action, null);
	}
	
	public static Intent newIntentWithParamsAndActionAndFlags(Context context, Class<?> clazz, Map<String, Object> params, String action, Integer flags)
	{
		// Starts as an empty Intent so that a null context or class still yields an untargeted
		// Intent, which can take the action, flags and extras below.
		Intent intent = new Intent();;
		
		if(context != null && clazz != null)
		{
			intent = new Intent(context, clazz);
		}
		
		// set action.
		if(!StringUtils.isEmpty(action))
		{
			intent.setAction(action);
		}
		
		// set flags.
		if(flags != null)
		{
			intent.addFlags(flags);
		}
		
		// add params into intent.
		if(params != null)
		{
			for(String key : params.keySet())
			{
				// Each value goes into the first branch whose type matches. Null values and
				// unlisted types match no branch, so that key is simply absent from the Intent.
				Object param = params.get(key);
				
				// orginal types.
				if(param instanceof Integer)
				{
					intent.putExtra(key, ((Integer)param).intValue());
				}
				else if(param instanceof Long)
				{
					intent.putExtra(key, ((Long)param).longValue());
				}
				else if(param instanceof Float)
				{
					intent.putExtra(key, ((Float)param).floatValue());
				}
				else if(param instanceof Double)
				{
					intent.putExtra(key, ((Double)param).doubleValue());
				}
				else if(param instanceof Boolean)
				{
					intent.putExtra(key, ((Boolean)param).booleanValue());
				}
				else if(param instanceof Byte)
				{
					intent.putExtra(key, ((Byte)param).byteValue());
				}
				// original types array.
				else if(param instanceof byte[])
				{
					intent.putExtra(key, (byte[])param);
				}
				// String types.
				else if(param instanceof String)
				{
					intent.putExtra(key, (String)param);
				}
				// passable types.
				else if(param instanceof Parcelable)
				{
					// Parcelable is tested before Serializable, so a value implementing both is
					// stored as a Parcelable.
					intent.putExtra(key, (Parcelable)param);
				}
				else if(param instanceof Serializable)
				{
					intent.putExtra(key, (Serializable)param);
				}
				else if(param instanceof Bundle)
				{
					intent.putExtra(key, (Bundle)param);
				}
			}
		}
		
		return intent;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T getParam(Intent intent, ParamType paramType, Class<T> clazz)
	{
		String paramName = paramType.getName();
		
		if(intent != null && intent.hasExtra(paramName))
		{
			// original type.
			if(clazz  == Integer.class)
			{
				// -1 serves as the "not an int" marker. If the extra was stored as a String,
				// getIntExtra returns the default, and the string is then parsed, so "42" gives
				// 42. A stored int of -1 also triggers the string check, finds no string and
				// returns -1. A non-numeric string throws NumberFormatException to the caller.
				int intValue = intent.getIntExtra(paramName, -1);
				Integer packageObj = Integer.valueOf(intValue);
				if(intValue == -1 && intent.getStringExtra(paramName) != null)
				{
					String strValue = intent.getStringExtra(paramName);
					packageObj = Integer.valueOf(strValue);
				}
				
				return (T)packageObj;
			}
			if(clazz  == Long.class)
			{
				// Uses the same -1 marker and string fallback as the Integer branch.
				long longValue = intent.getLongExtra(paramName, -1);
				Long packageObj = Long.valueOf(longValue);
				if(longValue == -1 && intent.getStringExtra(paramName) != null)
				{
					String strValue = intent.getStringExtra(paramName);
					packageObj = Long.valueOf(strValue);
				}
				
				return (T)packageObj;
			}
			if(clazz  == Float.class)
			{
				// Uses the same -1 marker and string fallback as the Integer branch.
				float floatValue = intent.getFloatExtra(paramName, -1);
				Float packageObj = Float.valueOf(floatValue);
				if(floatValue == -1 && intent.getStringExtra(paramName) != null)
				{
					String strValue = intent.getStringExtra(paramName);
					packageObj = Float.valueOf(strValue);
				}
				
				return (T)packageObj;
			}
			if(clazz  == Double.class)
			{
				// Uses the same -1 marker and string fallback as the Integer branch.
				double doubleValue = intent.getDoubleExtra(paramName, -1);
				Double packageObj = Double.valueOf(doubleValue);
				if(doubleValue == -1d && intent.getStringExtra(paramName) != null)
				{
					String strValue = intent.getStringExtra(paramName);
					packageObj = Double.valueOf(strValue);
				}
				
				return (T)packageObj;
			}

			// String types.
			if(clazz == String.class)
			{
				return (T)intent.getStringExtra(paramName);
			}
			
			// passable types.
			if(clazz == Serializable.class)
			{
				return (T)intent.getSerializableExtra(paramName);
			}
			
			if(clazz == Parcelable.class)
			{
				return (T)intent.getParcelableExtra(paramName);
			}
			
			if(clazz == Bundle.class)
			{
				return (T)intent.getBundleExtra(paramName);
			}

			
			// Reached when the extra exists but the requested class has no branch.
			return null;
		}

		return null;
	}
}
