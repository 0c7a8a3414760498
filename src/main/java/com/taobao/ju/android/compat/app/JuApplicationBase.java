/*
 * Lets callers register activity lifecycle callbacks through one interface on all Android
 * versions. On API 14 and later, each callback is wrapped in an ActivityCallbacksWrapper and
 * handed to the platform's registration. On older versions, callbacks go into a locked list, and
 * collectActivityLifecycleCallbacks returns a copy of it. The wrapper's equals and hashCode pass
 * through to the wrapped callback, so unregistering with a new wrapper finds the one made at
 * registration.
 */
package com.taobao.ju.android.compat.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Applications extend this class to use the version-independent registration methods.
 */
public class JuApplicationBase extends Application {
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    /**
     * Used only below API 14; access is synchronized on the list itself.
     */
    private ArrayList<JuActivityLifecycleCallbacks> mActivityLifecycleCallbacks = new ArrayList<>();
    
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callback) {
        // The platform branch does not touch the list, so on newer devices the list stays empty.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	super.registerActivityLifecycleCallbacks(new ActivityCallbacksWrapper(callback));
        } else if(mActivityLifecycleCallbacks != null) {
        	synchronized(mActivityLifecycleCallbacks) {
        		mActivityLifecycleCallbacks.add(callback);
        	}
        }
    }
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void unregisterActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callback) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	// A fresh wrapper works here only because wrappers compare equal when they hold the
        	// same callback.
        	super.unregisterActivityLifecycleCallbacks(new ActivityCallbacksWrapper(callback));
        } else if(mActivityLifecycleCallbacks != null) {
        	synchronized(mActivityLifecycleCallbacks) {
        		// Removes one matching entry, so a callback registered twice must be unregistered
        		// twice.
        		mActivityLifecycleCallbacks.remove(callback);
        	}
        }    
    }
	
	/**
	 * Returns null rather than an empty array when nothing is registered, so callers must check
	 * for null.
	 */
	private JuActivityLifecycleCallbacks[] collectActivityLifecycleCallbacks() {
		JuActivityLifecycleCallbacks[] callbacks = null;
		
		if(mActivityLifecycleCallbacks != null) {
	        synchronized(mActivityLifecycleCallbacks) {
		        if(mActivityLifecycleCallbacks.size() > 0) {
		            // The copy is taken under the lock, so the caller can walk it while other
		            // threads register or unregister.
		            callbacks = mActivityLifecycleCallbacks.toArray(new JuActivityLifecycleCallbacks[
		                    mActivityLifecycleCallbacks.size()]);
		        }
	        }
		}

        return callbacks;
    }
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    class ActivityCallbacksWrapper implements Application.ActivityLifecycleCallbacks {
        private final JuActivityLifecycleCallbacks callbacks;
        
        ActivityCallbacksWrapper(JuActivityLifecycleCallbacks callbacks) {
            this.callbacks = callbacks;
        }
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            this.callbacks.onActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            this.callbacks.onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.callbacks.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            this.callbacks.onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            this.callbacks.onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            this.callbacks.onActivitySaveInstanceState(activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            this.callbacks.onActivityDestroyed(activity);
        }

        /**
         * Kept consistent with equals so the wrapper hashes the same as its callback.
         */
        @Override
        public int hashCode() {
            return this.callbacks.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Two wrappers are equal when their wrapped callbacks are equal, whichever wrapper
            // instance is used.
            if(this == o) {
                return true;
            } else if(!(o instanceof ActivityCallbacksWrapper)) {
                return false;
            }
            return this.callbacks.equals(((ActivityCallbacksWrapper) o).callbacks);
        }
    }
	
	/**
	 * Has the same methods as the platform callback interface, so one implementation serves both
	 * registration paths.
	 */
	public static interface JuActivityLifecycleCallbacks {
		void onActivityCreated(Activity activity, Bundle savedInstanceState);

		/**
		 * Called when the Activity calls {@link android.app.Activity#onStart
		 * Activity.onStart()}.
		 */
		void onActivityStarted(Activity activity);

		/**
		 * Called when the Activity calls {@link
		 * android.app.Activity#onResume Activity.onResume()}.
		 */
		void onActivityResumed(Activity activity);

		/**
		 * Called when the Activity calls {@link
		 * android.app.Activity#onPause Activity.onPause()}.
		 */
		void onActivityPaused(Activity activity);

		/**
		 * Called when the Activity calls {@link
		 * android.app.Activity#onStop Activity.onStop()}.
		 */
		void onActivityStopped(Activity activity);

		/**
		 * Called when the Activity calls {@link
		 * android.app.Activity#onSaveInstanceState Activity.onSaveInstanceState()}.
		 */
		void onActivitySaveInstanceState(Activity activity, Bundle outState);

		/**
		 * Called when the Activity calls {@link
		 * android.app.Activity#onDestroy Activity.onDestroy()}.
		 */
		void onActivityDestroyed(Activity activity);

	}
}
