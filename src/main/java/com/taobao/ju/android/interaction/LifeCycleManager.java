/*
 * Activity lifecycle callbacks that track the most recently resumed activity through a weak
 * reference and forward each lifecycle event to the market as an Opportunity. When a different
 * activity resumes than the one stored, the market is first told that the new activity has come to
 * the front, and only then is the reference replaced. Each forwarding call is wrapped so that a
 * thrown error is logged instead of reaching the framework callback, except the destroyInteract
 * call in onActivityDestroyed.
 */
package com.taobao.ju.android.interaction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.util.ViewUtils2;
import com.taobao.ju.android.sdk.util.Logger;

import java.lang.ref.WeakReference;

public class LifeCycleManager implements Application.ActivityLifecycleCallbacks{

	/**
	 * The weak reference lets a finished activity be garbage-collected, after which
	 * getCurrentActivity returns null.
	 */
	private WeakReference<Activity> activityRef;
	
	/**
	 * Bound to the main looper. Every pending callback and message on it is dropped whenever any
	 * activity pauses.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * The context is ignored. Package-private access means only code in this package, such as
	 * InteractMarket.onAppCreate, constructs it.
	 */
	LifeCycleManager(Context appContext){
	}
	
	public Activity getCurrentActivity() {
		return ViewUtils2.getObjectFromWeak(activityRef);
	}
	
	public Handler getHandler() {
		return handler;
	}
	
	@Override
	public void onActivityPaused(Activity activity) {
		try {
			Logger.i("Market ", new Object[]{" LifeCycleManager.onActivityPaused.activity = "+activity.getClass().getName()});
			// Passing null removes all callbacks and messages from this handler, not just one
			// kind.
			handler.removeCallbacksAndMessages(null);
			if(InteractMarket.getMarket()!=null){
				InteractMarket.getMarket().onActLifeChange(activity, IInteractSDKProvider.Opportunity.ONPAUSE);
			}
		}catch (Throwable e) {
			Logger.e("Market LifeCycleManager.onActivityPaused.removeWebView.error.", new Object[]{e});
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		try {
			WeakReference<Activity> oldRef = activityRef;
			// For example, with A stored and B resuming, B's surface gets onCurrentShowIntercept
			// before B replaces A. If A resumes again, or this is the first resume, or A was
			// collected, no intercept is sent.
			if(oldRef!=null && oldRef.get()!=null && activity!=null && ! activity.equals(oldRef.get())){
				if(InteractMarket.getMarket()!=null){
					InteractMarket.getMarket().onCurrentShowIntercept(activity);
				}
			}
			activityRef = new WeakReference<Activity>(activity);
			if(InteractMarket.getMarket()!=null){
				InteractMarket.getMarket().onActLifeChange(activity, IInteractSDKProvider.Opportunity.ONRESUME);
			}
		} catch (Throwable e) {
			Logger.e("Market LifeCycleManager.onActivityResumed.fail.", new Object[]{e});
		}
	}
	
	@Override
	public void onActivityStopped(Activity activity) {
		try {
			if(InteractMarket.getMarket()!=null){
				InteractMarket.getMarket().onActLifeChange(activity, IInteractSDKProvider.Opportunity.ONSTOP);
			}
		} catch (Throwable e) {
			Logger.e("Market LifeCycleManager.onActivityCreated.fail.", new Object[]{e});
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// The whole surface queue for the activity's class is torn down before ONDESTROY is
		// forwarded. This call sits outside the try block, so an exception from it would
		// propagate.
		if(InteractMarket.getMarket()!=null){
			InteractMarket.getMarket().destroyInteract(activity, null);
		}
		try {
			if(InteractMarket.getMarket()!=null){
				InteractMarket.getMarket().onActLifeChange(activity, IInteractSDKProvider.Opportunity.ONDESTROY);
			}
		} catch (Throwable e) {
			Logger.e("Market LifeCycleManager.onActivityCreated.fail.", new Object[]{e});
		}
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		
	}

	@Override
	public void onActivityStarted(Activity activity) {
		try {
			if(InteractMarket.getMarket()!=null){
				InteractMarket.getMarket().onActLifeChange(activity, IInteractSDKProvider.Opportunity.ONSTART);
			}
		} catch (Throwable e) {
			Logger.e("Market LifeCycleManager.onActivityCreated.fail.", new Object[]{e});
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		try {
			if(InteractMarket.getMarket()!=null){
				InteractMarket.getMarket().onActLifeChange(activity, IInteractSDKProvider.Opportunity.ONCREATE);
			}
		} catch (Throwable e) {
			Logger.e("Market LifeCycleManager.onActivityCreated.fail.", new Object[]{e});
		}
	}
}
