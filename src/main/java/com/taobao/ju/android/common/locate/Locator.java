/*
 * Requests a location through LocateManagerImpl and receives the results as broadcasts on
 * LOCATION_NOTIFY_URI. locate registers the receiver and then starts updates, and each broadcast
 * is handled according to its location_status extra. Three cases deliver one callback and end the
 * session by cancelling all requests and unregistering the receiver: a success that beats the
 * previous fix, a failure or timeout, and an empty success with no network. Worse fixes are
 * ignored, and an empty success while a network is available reports failure but keeps listening.
 */
package com.taobao.ju.android.common.locate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.taobao.locate.LocateManager;
import android.taobao.locate.LocateManagerImpl;
import android.taobao.locate.LocationInfo;

/**
 * 定位器，通过 LocateManager 的广播获取定位结果。
 */

public class Locator {
    private Context context;
    private LocatorListener listener;
    private LocateManagerImpl locateManager;
    private Location lastLocation;
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (LocateManager.LOCATION_NOTIFY_URI.equals(action)) {
                // A broadcast without the status extra is treated as a success (1).
                int status = intent.getIntExtra("location_status", 1);
                switch (status) {
                    case 1: // 成功
                        LocationInfo locationInfo = (LocationInfo) intent
                                .getParcelableExtra("location_info");
                        if (locationInfo != null) {
                            AliLocation location = AliLocation.fromAliLocationInfo(locationInfo);
                            // 若为更佳定位，则回调，并且取消所有的定位连接
                            if (isBetterLocation(location, lastLocation)) {
                                // An accepted fix ends the session at once, so onLocated is called
                                // at most once per locate; a fix that is not better leaves the
                                // receiver registered for later broadcasts.
                                lastLocation = location;
                                if (listener != null) {
                                    listener.onLocated(location);
                                }
                                locateManager.cancelAll();
                                Locator.this.context.unregisterReceiver(this);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail("error occurs");
                            }
                            // 若无网络，则取消所有的定位
                            if (!isNetworkAvailable()) {
                                // When a network is available, the receiver stays registered after
                                // the failure callback and waits for a later broadcast.
                                locateManager.cancelAll();
                                Locator.this.context.unregisterReceiver(this);
                            }
                        }
                        break;
                    // Both -1 and -2 report failure and end the session; falling through into
                    // default only breaks.
                    case -1: // 失败或超时
                    case -2:
                        if (listener != null) {
                            listener.onFail("fail or timeout");
                        }
                        // 取消所有定位连接
                        locateManager.cancelAll();
                        Locator.this.context.unregisterReceiver(this);
                    default:
                        break;
                }
            }

        }
    };

    public Locator(Context context, LocatorListener lis) {
        // The application context is used both to register and to unregister the receiver, so both
        // calls go to the same context object.
        this.context = context.getApplicationContext();
        listener = lis;
    }

    public void locate() {
        startLocating();
    }

    private void startLocating() {
        // The receiver is registered before requestLocationUpdates, so it is already listening
        // when the first result broadcast is sent.
        locateManager = LocateManagerImpl.getInstance(context);
        // 注册广播监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocateManager.LOCATION_NOTIFY_URI);
        context.registerReceiver(receiver, filter);

        locateManager.requestLocationUpdates();

    }

    /**
     * 判定是否为更好的定位
     * 
     * @param loc 新定位
     * @param lastLoc 旧定位
     * @return true : 新定位更好
     */
    private boolean isBetterLocation(Location loc, Location lastLoc) {
        boolean res = true;
        if (lastLoc != null) {
            // 检查位置时间
            long timeDelta = loc.getTime() - lastLoc.getTime();
            // Same rules as LocationUtils.isBetterLocation but with a 30-second window: a fix 40
            // 000 ms newer wins on time alone, and one 40 000 ms older loses.
            boolean isSignificantlyNewer = timeDelta > 1000 * 30;
            boolean isSignificantlyOlder = timeDelta < -1000 * 30;
            boolean isNewer = timeDelta > 0;
            if (isSignificantlyNewer) {
                res = true;
            } else if (isSignificantlyOlder) {
                res = false;
            } else {
                // 检查精度
                int accuracyDelta = (int) (loc.getAccuracy() - lastLoc.getAccuracy());
                boolean lessAccurate = accuracyDelta > 0;
                boolean moreAccurate = accuracyDelta < 0;
                boolean significantlyLessAccurate = accuracyDelta > 200;
                // 检查provider
                boolean sameProvider = isSameProvider(loc.getProvider(), lastLoc.getProvider());
                if (moreAccurate) {
                    res = true;
                } else if (isNewer && !lessAccurate) {
                    res = true;
                } else if (isNewer && !significantlyLessAccurate && sameProvider) {
                    res = true;
                } else {
                    res = false;
                }
            }
        }
        return res;
    }

    private boolean isSameProvider(String provider1, String provider2) {
        boolean res = false;
        if (provider1 == null) {
            res = provider2 == null;
        } else {
            res = provider1.equals(provider2);
        }
        return res;
    }

    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service, no active network or any exception all count as no network; the
            // caught exception is dropped.
            if (conn == null) {
                return false;
            } else {
                NetworkInfo info = conn.getActiveNetworkInfo();
                if (info != null) {
                    return info.isAvailable();
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 定位监听器
     */
    public interface LocatorListener {
        /**
         * 失败回调
         */
        public abstract void onFail(String errMsg);

        /**
         * 定位成功回调
         * 
         * @param loc {@link GoogleLocation} 定位实体
         */
        public abstract void onLocated(GoogleLocation loc);
    }

    /**
     * Callback type for delivering a city name as text, separate from LocatorListener.
     */
    public interface LocatorResultListener {
        public void loadResult(String cityName);
    }
}
