/*
 * Process-wide singleton around the AMap location service that requests updates, keeps the best
 * fix seen and hands it to waiting listeners. Each update goes through checkLocation, and a
 * 60-second timer calls deactivate, which stops updates and lets locate start again.
 */
package com.taobao.ju.android.locate;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.taobao.ju.android.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class GaodeLocator {

	private static GaodeLocator instance;

	private Context context;

	private ArrayList<LocatorListener> listeners;

	private LocationManagerProxy locationManager;

	private AMapLocationListener locationListener;

	private AMapLocation lastLocation;

	private Timer timer;

	private AtomicBoolean running= new AtomicBoolean(false);

	private GaodeLocator(Context context) {
		// Only the application context is kept, so the singleton does not hold an activity.
		this.context= context.getApplicationContext();
		this.listeners= new ArrayList<LocatorListener>();
	}

	public static synchronized GaodeLocator getInstance(Context context, LocatorListener listener) {
		if (null == instance) {
			instance= new GaodeLocator(context);
		}
		// The listener is added on every call, even when already present; each duplicate entry is
		// called separately.
		instance.listeners.add(listener);
		return instance;
	}

	private void startTimer() {
		// An earlier timer is cancelled first so only one timeout is pending.
		cancelTimer();
		Logger2.d("GaodeLocator", "startTimer");
		timer= new Timer();
		TimerTask timeoutTask= new LocatorTimeoutTask(this);
		timer.schedule(timeoutTask, 60 * 1000);
	}

	final void cancelTimer() {
		Logger2.d("GaodeLocator", "cancelTimer");
		if (null != timer) {
			timer.cancel();
			timer= null;
		}
	}

	public void locate() {
		Logger2.d("GaodeLocator", "locate");
		// compareAndSet lets a single caller start updates; later calls do nothing until
		// deactivate sets the flag back to false.
		if (running.compareAndSet(false, true)) { // running==false
			locationManager= LocationManagerProxy.getInstance(context);
			locationListener= new LocationUpdateListener(this);

			try {
				startTimer();
				// Requests "lbs" updates with a 5 second minimum interval and a 10 meter minimum
				// distance.
				locationManager.requestLocationUpdates("lbs", 5 * 1000, 10, locationListener);
			} catch (Exception e) {
				Logger2.e("GaodeLocator", e);
			}
		}
	}

	final boolean checkLocation(AMapLocation location) {
		boolean isBetterLocation= false;

		Logger2.d("GaodeLocator", "checkLocation");

		if (LocationUtils.isBetterLocation(location, lastLocation)) {
			lastLocation= location;

			LocationUtils.printLocation(lastLocation);

			for (int i= 0; i < listeners.size(); i++) {
				listeners.get(i).onBetterLocation(lastLocation);
			}
			// After notifying, the list is emptied, so later better fixes reach only listeners
			// registered afterwards.
			listeners.clear();

			isBetterLocation= true;
		}

		return isBetterLocation;
	}

	final void deactivate() {
		Logger2.d("GaodeLocator", "deactivate");
		if (null != locationManager) {
			if (null != locationListener) {
				locationManager.removeUpdates(locationListener);
			}
			locationManager.destory();
			locationManager= null;
		}

		running.set(false);
	}
}
