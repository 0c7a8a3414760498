/*
 * Tracks whether any activity of the app is in the foreground by listening to activity lifecycle
 * callbacks, and notifies registered listeners on each change. A resume marks the app foreground
 * at once and cancels any pending check. A pause schedules a check CHECK_DELAY ms later that
 * reports background only if no resume came in between, so moving from one activity to the next
 * produces no background event. init or get creates the single instance and registers it with the
 * Application, and the static hasSwitched flag is set on each change to foreground until
 * clearSwitchFlag resets it.
 */
package com.taobao.ju.android.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(14)
public class AppForeground implements Application.ActivityLifecycleCallbacks {
	public static final String HAS_SWITCHED = "has_switched";
	public static final String TAG = AppForeground.class.getSimpleName();
	public static final long CHECK_DELAY = 500;
	private static AppForeground instance;
	public static boolean hasSwitched = false;

	@TargetApi(14)
	public static AppForeground init(Application application) {
		if (instance == null) {
			instance = new AppForeground();
			application.registerActivityLifecycleCallbacks(instance);
		}
		return instance;
	}

	public static AppForeground get(Application application) {
		if (instance == null) {
			init(application);
		}
		return instance;
	}

	public static void clearSwitchFlag() {
		hasSwitched = false;
	}

	public static boolean hasSwitched() {
		return hasSwitched;
	}

	public interface Listener {
		public void onBecameForeground();

		public void onBecameBackground();

	}

	/**
	 * foreground starts false, so the first resume also counts as coming to the foreground and
	 * sets hasSwitched.
	 */
	boolean foreground = false, paused = true;

	/**
	 * The no-arg Handler binds to the Looper of the thread that constructs the instance, and that
	 * thread must have one.
	 */
	private Handler handler = new Handler();

	/**
	 * Copy-on-write, so a listener can add or remove listeners during a notification loop without
	 * ConcurrentModificationException.
	 */
	List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	private Runnable check;

	public int getListenerSize() {
		return listeners != null ? listeners.size() : 0;
	}

	public boolean isLastOne(Listener listener) {
		if (listeners != null && listeners.contains(listener)) {
			if (listeners.indexOf(listener) == (listeners.size() - 1)) {
				return true;
			}
		}
		return false;
	}

	public boolean isForeground() {
		return foreground;
	}

	public boolean isBackground() {
		return !foreground;
	}

	public void addListener(Listener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(Listener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		paused = false;
		boolean wasBackground = !foreground;
		foreground = true;

		// Cancelling the pending pause check here is what stops a quick pause followed by a resume
		// from being reported as background.
		if (check != null)
			handler.removeCallbacks(check);

		if (wasBackground) {
			Log.i(TAG, "onActivityResumed went foreground");
			recordHasSwitched();
			Log.i(TAG, "onActivityResumed after recordHasSwitched : " + hasSwitched);
			// An exception from one listener is logged and the loop goes on to the rest.
			for (Listener l : listeners) {
				try {
					l.onBecameForeground();
				} catch (Exception exc) {
					Log.e(TAG, "Listener threw exception!", exc);
				}
			}
		} else {
			Log.i(TAG, "onActivityResumed still foreground");
		}
	}

	private void recordHasSwitched() {
		hasSwitched = true;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		paused = true;

		if (check != null)
			handler.removeCallbacks(check);

		// Example: activity A pauses at 0 ms and B resumes at 100 ms; the resume clears paused and
		// removes this check, so no background event is sent. If nothing resumes by 500 ms, run
		// finds foreground and paused both true and reports background.
		handler.postDelayed(check = new Runnable() {
			@Override
			public void run() {
				// Checking foreground as well means repeated pauses report background only once.
				if (foreground && paused) {
					foreground = false;
					Log.i(TAG, "onActivityPaused went background");
					for (Listener l : listeners) {
						try {
							l.onBecameBackground();
						} catch (Exception exc) {
							Log.e(TAG, "Listener threw exception!", exc);
						}
					}
				} else {
					Log.i(TAG, "onActivityPaused still foreground");
				}
			}
		}, CHECK_DELAY);

	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}
}
