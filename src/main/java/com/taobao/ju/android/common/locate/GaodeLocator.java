/*
 * Gets one low-power location fix through the AMap client and passes it to waiting listeners.
 * getInstance creates a single shared instance and adds listeners to it. locate builds a new
 * client, starts a 60-second timeout and asks for one fix. onLocationChanged keeps the fix only if
 * LocationUtils.isBetterLocation prefers it over lastLocation; it then notifies and drops the
 * pending listeners, and in every case stops the timer and tears the client down. getLastCity
 * gives the kept fix's city to other classes in the package.
 */
package com.taobao.ju.android.common.locate;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 高德地图定位
 */

public class GaodeLocator implements AMapLocationListener {
    private static final String TAG = "GaodeLocator";

    private static GaodeLocator instance = null;
    private Context context;

    private ArrayList<LocatorListener> listeners;

    /**
     * Synchronized so that two first calls made at the same time build only one instance. Each
     * call appends the listener again, so the same object passed twice is notified twice.
     */
    public static synchronized GaodeLocator getInstance(Context context, LocatorListener lis) {
        if (instance == null) {
            instance = new GaodeLocator(context);
        }
        instance.listeners.add(lis);
        return instance;
    }

    /** The city of the best location found so far, or null before the first one. */
    static synchronized String getLastCity() {
        return instance == null || instance.lastLocation == null ? null : instance.lastLocation.getCity();
    }

    private GaodeLocator(Context context) {
        this.context = context.getApplicationContext();
        listeners = new ArrayList<LocatorListener>();
    }

    // 定位结果
    private AMapLocation lastLocation;

    private Timer timer;

    private void startTimer() {
        // Cancels any earlier timer first, so repeated locate calls leave only one pending
        // timeout.
        cancelTimer();

        Logger.d(TAG, "startTimer");
        timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Logger.d(TAG, "timer run");
                // 定位超时，停止定位
                deactivate();
            }
        };

        // Runs once, 60 000 ms later, on the Timer's own thread; if no fix has arrived by then,
        // deactivate stops and destroys the client.
        timer.schedule(task, 60000);
    }

    private void cancelTimer() {
        Logger.d(TAG, "cancelTimer");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        Logger.d(TAG, "onLocationChanged");
        try {
            handleLocation(aLocation);
            // The timeout and the client are torn down after every callback, whether or not the
            // fix was accepted, since setOnceLocation asks for a single fix.
            cancelTimer();
            deactivate();
        } catch (NullPointerException e) {
            Logger.e(TAG, "onLocationChanged", e);
        }
    }

    public void locate() {
        Logger.d(TAG, "locate (updated)");

        // 初始化定位
        locationClient = new AMapLocationClient(context);
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位回调监听
        locationClient.setLocationListener(this);

        // 设置只进行一次定位
        locationOption.setOnceLocation(true);

        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);

        // The timer starts before startLocation so the timeout also covers a fix that never
        // arrives; if startLocation throws, the error is only logged and the timer still
        // deactivates after 60 s.
        try {
            startTimer();
            locationClient.startLocation();
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    // 处理定位事件
    private boolean handleLocation(AMapLocation aLocation) {
        Logger.d(TAG, "checkLocation");
        boolean isBestLoc = false;
        if (aLocation != null) {
            Logger.d(TAG, "定位城市：" + aLocation.getCity());
            // For the first fix lastLocation is null, so isBetterLocation returns true.
            if (LocationUtils.isBetterLocation(aLocation, lastLocation)) {
                lastLocation = aLocation;
                LocationUtils.printLocation(lastLocation);
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onBetterLocation(lastLocation);
                }
                // Listeners are one-shot: they are cleared after one accepted fix, so a caller
                // must register again through getInstance to hear about a later fix.
                listeners.clear();
                isBestLoc = true;
            }
        }
        return isBestLoc;
    }

    private void deactivate() {
        Logger.d(TAG, "deactivate");
        // The null check makes a second call a no-op, for example when the timer fires after
        // onLocationChanged has already run.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

}
