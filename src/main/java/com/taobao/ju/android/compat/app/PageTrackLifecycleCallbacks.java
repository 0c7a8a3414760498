/*
 * Tracks pages from activity lifecycle events: resume enters a page and updates the tracked page
 * name, and pause leaves it and reports. The other lifecycle methods do nothing.
 */
package com.taobao.ju.android.compat.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.TabActivity;
import android.os.Bundle;

import com.alibaba.akita.util.Log;
import com.taobao.jusdk.usertrack.UTActivityNotTrack;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.jusdk.usertrack.enumtype.UTPageParam;
import com.taobao.statistic.easytrace.EasyTraceIntegrator;

@TargetApi(14)
public class PageTrackLifecycleCallbacks implements JuApplicationBase.JuActivityLifecycleCallbacks {
	private static final String TAG = PageTrackLifecycleCallbacks.class.getSimpleName();
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		
	}

	@Override
	public void onActivityStarted(Activity activity) {
		
	}

	@Override
	public void onActivityResumed(Activity activity) {
		try {
			// Activities marked UTActivityNotTrack skip both automatic tracing and page-name
			// updates.
			if(!(activity instanceof UTActivityNotTrack)) {
	        	//TabActivity不做自动埋点
	        	if((activity instanceof TabActivity)) {
	        		
	        	} else {
	        		// 自动埋点
		        	EasyTraceIntegrator.enterPage(activity);
	        	}

	        	// Runs for TabActivity too, so tabs still get a page name without an automatic
	        	// trace entry.
	        	UserTrackHelper.updatePage(activity, getPageName(activity), null);
	        }
		} catch (Throwable e) {
			// Any tracking failure is logged and swallowed, so the activity's own resume is not
			// interrupted.
			Log.e(TAG, "onActivityResumed(): easytrace don't work!");
		}
		
	}

	@Override
	public void onActivityPaused(Activity activity) {
		try {
			if(!(activity instanceof UTActivityNotTrack)) {
				//TabActivity不做自动埋点
				if((activity instanceof TabActivity)) {
	        		
				} else {
		            //自动埋点
					EasyTraceIntegrator.leavePage(activity);
				}
			}
			
			// Outside the UTActivityNotTrack check, so this report is made on every pause.
			UserTrackHelper.reportSpdn();
		} catch (Throwable e) {
			Log.e(TAG, "onActivityPaused(): easytrace don't work!");
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		
	}

    private String getPageName(Activity a) {
    	// An activity that supplies its own page name overrides the name derived from its class.
    	return a instanceof UTPageParam.Provider ? ((UTPageParam.Provider)a).getUTPageName() : UTPageParam.getPageNameByClass(a);
    }
}
