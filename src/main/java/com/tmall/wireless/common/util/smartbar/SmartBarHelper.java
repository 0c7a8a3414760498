/*
 * Reaches ActionBar, Build and MenuItem methods that the standard SDK does not declare, by looking
 * them up by name through reflection and invoking them when present. Each setter swallows any
 * exception, so on a device without the method the call does nothing.
 * findActionBarTabsShowAtBottom only probes for one such method. hasSmartBar computes its answer
 * once and keeps it in a static field.
 */
package com.tmall.wireless.common.util.smartbar;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;

import java.lang.reflect.Method;

public final class SmartBarHelper {
	public static void setActionBarTabsShowAtBottom(ActionBar actionBar, boolean showAtBottom) {
		try {
			Class ActionBarClass = Class.forName("android.app.ActionBar");
			Method setTabsShowAtBottomMethod = ActionBarClass.getMethod("setTabsShowAtBottom",
					new Class[] { boolean.class });
			// The boolean is autoboxed into the argument array, and invoke unboxes it to match the
			// primitive parameter found above.
			setTabsShowAtBottomMethod.invoke(actionBar, new Object[] { showAtBottom });
		} catch (Exception e) {
		}
	}

	public static void setActionBarViewCollapsable(ActionBar actionBar, boolean collapsable) {
		try {
			Class ActionBarClass = Class.forName("android.app.ActionBar");
			Method setActionBarViewCollapsableMethod = ActionBarClass.getMethod(
					"setActionBarViewCollapsable", new Class[] { boolean.class });
			setActionBarViewCollapsableMethod.invoke(actionBar, new Object[] { collapsable });
		} catch (Exception e) {
		}
	}

	public static void setActionModeHeaderHidden(ActionBar actionBar, Boolean isActionModeHeaderHidden) {
		try {
			Class ActionBarClass = Class.forName("android.app.ActionBar");
			Method setActionModeHeaderHiddenMethod = ActionBarClass.getMethod(
					"setActionModeHeaderHidden", new Class[] { Boolean.class });
			setActionModeHeaderHiddenMethod.invoke(actionBar, new Object[] { isActionModeHeaderHidden });
		} catch (Exception e) {
		}
	}

	public static void setBackIcon(ActionBar actionBar, Drawable d) {
		try {
			Class ActionBarClass = Class.forName("android.app.ActionBar");
			Method setBackButtonDrawableMethod = ActionBarClass.getMethod("setBackButtonDrawable",
					new Class[] { Drawable.class });
			setBackButtonDrawableMethod.invoke(actionBar, new Object[] { d });
		} catch (Exception e) {
		}
	}

	public static boolean findActionBarTabsShowAtBottom() {
		try {
			Class ActionBarClass = Class.forName("android.app.ActionBar");
			// Only the lookup is done: finding the method is the answer. A missing method or class
			// lands in the catch and yields false.
			ActionBarClass.getMethod("setTabsShowAtBottom",
					new Class[] { boolean.class });
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean hasSmartBar() {

		// Once set, the cached value answers every later call, including a false set by any branch
		// below.
		if (smartBarCache != null) {
			return smartBarCache;
		}

		try {

			// Flyme OS 3.x 直接视为没有Smartbar
			if(!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.contains("Flyme OS 3.")){
				smartBarCache = false;
				return smartBarCache;
			}

			//Single attempt at reflective access
			Class singleClass = Class.forName("android.os.Build");
			// hasSmartBar is looked up as a static method, which is why invoke receives null as
			// its target.
			Method singleMethod = singleClass.getMethod("hasSmartBar");

			//Cache the value for subsequent checks
			smartBarCache = (Boolean) singleMethod.invoke(null);

		} catch (Exception e) {
		}

		// Check to see if we have a true smart bar device
		if (smartBarCache != null && smartBarCache) {

			// Reached only when reflection returned true. A false or failed reflective result
			// falls through to the device-name checks, so an mx2 still reports true.
			smartBarCache = true;

		} else if (Build.DEVICE.equalsIgnoreCase("mx2")) {

			// Meizu MX2 check for smart bar
			smartBarCache = true;

		} else if (Build.DEVICE.equalsIgnoreCase("mx")
				|| Build.DEVICE.equalsIgnoreCase("m9")) {

			// Meizu MX / M9 does not have smart bar
			smartBarCache = false;

		} else {
			smartBarCache = false;
		}

		return smartBarCache;
	}
	
	private static String tag = "TMSmartBarHelper";
	private static Boolean smartBarCache = null;
	
	public  static void setShowMenuGravity(MenuItem item, int gravity){

		try {

			// Uses the item's runtime class, so any MenuItem implementation that exposes a public
			// setShowGravity(int) works.
			Method m = item.getClass().getMethod("setShowGravity", int.class);
			m.invoke(item, gravity);

		} catch (Exception e) {

		} 
		
	}

}
