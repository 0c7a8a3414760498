/*
 * Holds static helpers for dereferencing weak references, reading the status bar height, and
 * finding an activity's outermost view.
 */
package com.taobao.ju.android.interaction.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public class ViewUtils2 {
	
	private ViewUtils2(){
		
	}
	
	/**
	 * Returns null both for a null reference and for a cleared referent.
	 */
	public static <T> T getObjectFromWeak(WeakReference<T> weakRef){
	    if(weakRef==null) {
	        return null;
	    }
	    return weakRef.get();
	}
	
	public static int getStatusBarHeight(Resources res) {
		int result = 0;
		int resourceId = res.getIdentifier("status_bar_height", "dimen",
				"android");
		// getIdentifier yields 0 for a missing resource, which leaves the height at 0.
		if (resourceId > 0) {
			result = res.getDimensionPixelSize(resourceId);
		}
		return result;
	}
	
	public static ViewGroup getTopView(Activity act) {
	    ViewGroup topView = (ViewGroup) act.findViewById(android.R.id.content);
	    // Climbs from the content view until the parent is no longer a View, then returns the top
	    // of the view tree.
	    while (true) {
	        ViewParent parent = topView.getParent();
	        if (!(parent instanceof View)) {
	            return topView;
	        }
	        topView = (ViewGroup) parent;
	    }
	}
	
}
