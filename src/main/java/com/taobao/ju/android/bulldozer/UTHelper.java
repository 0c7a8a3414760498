/*
 * Keeps a tracking page name and spm for each page Context. Lookups are keyed by the innermost
 * base context, so a wrapped context and its base find the same entry. put registers a UTHelper,
 * and getPageSpm and getPageName read it back, falling back to fixed defaults when nothing is
 * registered.
 */
package com.taobao.ju.android.bulldozer;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.WeakHashMap;

public class UTHelper {

	private String pageSpm;  //PageAB spm
	private String pageName; //PageName
	private static WeakHashMap<Context, UTHelper> weakHashMap = new WeakHashMap<Context, UTHelper>();

	/**
	 * Follows getBaseContext down a ContextWrapper chain until a base is null or is not a wrapper.
	 * A null context is returned unchanged.
	 */
	private static Context getBaseContext(Context context){
		if (context!=null&&context instanceof ContextWrapper) {
			ContextWrapper wrapper = (ContextWrapper) context;
			Context base = wrapper.getBaseContext();
			if (base!=null) {
				context=getBaseContext(base);
			}
		}
		return context;
	}

	public static void put(Context context , UTHelper ut){
		weakHashMap.put(getBaseContext(context), ut);
	}

	/**
	 * getPageSpm,for SPM
	 */
	public static String getPageSpm(Context context) {
		context = getBaseContext(context);
		if (context != null) {
			UTHelper ut = weakHashMap.get(context);
			if (ut != null) {
				return ut.pageSpm;
			}
		}
		return "0.0";
	}

	/**
	 * getPageName
	 */
	public static String getPageName(Context context) {
		context =getBaseContext(context);
		if (context != null) {
			UTHelper ut = weakHashMap.get(context);
			if (ut != null) {
				return ut.pageName;
			}
		}
		return "JuJRT";
	}

	public UTHelper(String pageName, String pageSpm) {
		this.pageSpm = pageSpm;
		this.pageName = pageName;
	}
}
