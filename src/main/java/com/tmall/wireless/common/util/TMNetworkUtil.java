/*
 * Watches the device's connectivity and reports it to the app. registerNetworkReceiver installs a
 * receiver for connectivity broadcasts; on each broadcast it may show a throttled "network error"
 * toast when the app is offline and in front, then tells every live listener whether the current
 * network is Wi-Fi. Listeners are held through weak references in a static queue. The other static
 * helpers read ConnectivityManager and TelephonyManager directly. unRegisterNetworkReceiver
 * unregisters whatever receiver the last registerNetworkReceiver call stored, so the calls must be
 * made in that order.
 */
package com.tmall.wireless.common.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.core.TMParametersProxyFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 网络设置相关方法
 *
 */
public final class TMNetworkUtil {

    private static final String TAG = TMNetworkUtil.class.getSimpleName();
    private static NetworkChangeReceiver sNetworkChangeReceiver;
	/**
	 * 上一次出现联网提示时刻
	 */
    public static long sLatestDiscHintTic = 0;
    /**
     * Time of the last connectivity check in showToastIfNetworkDisable, kept separately from
     * sLatestDiscHintTic so the two throttles do not affect each other.
     */
    private static long sLatestCheckTic = 0;

    public static final String NET_2G = "2G";
    public static final String NET_3G = "3G";
    public static final String NET_WIFI = "WIFI";

    /**
     * 联网提示1次
     */
    public static final int NETWORK_SWITCH_HINT_FIRST = 1;
    /**
     * 联网提示2次
     */
    public static final int NETWORK_SWITCH_HINT_SECOND = 2;

    /**
     * Weak references let listeners be garbage-collected without an explicit remove. Cleared
     * references stay in the queue and are skipped when the queue is walked.
     */
    private static ConcurrentLinkedQueue<WeakReference<ITMNetStatusChangeListener>> sNetStatusListenerQueue = new ConcurrentLinkedQueue<WeakReference<ITMNetStatusChangeListener>>();
    
    /**
     * 注册网络状态变化接收器
     *
     * @param context 上下文
     */
    public static void registerNetworkReceiver(Context context) {
        // Each call replaces the stored receiver, so unRegisterNetworkReceiver can only reach the
        // most recently registered one.
        sNetworkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(sNetworkChangeReceiver, intentFilter);
    }

    /**
     * 反注册网络状态变化监听器
     *
     * @param context 上下文
     */
    public static void unRegisterNetworkReceiver(Context context){
        context.unregisterReceiver(sNetworkChangeReceiver);
        sNetworkChangeReceiver = null;
    }

    /**
     * 网络状态变化接收器
     */
    private static class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
			long tempTic = System.currentTimeMillis();
			// Shows at most one hint per 30 s. If the last hint was at 100000 ms, a broadcast at
			// 120000 ms gives a difference of 20000, which is not over 30000, so no hint is shown.
			// Math.abs also lets a clock that moved backwards pass the check.
			if (Math.abs(sLatestDiscHintTic - tempTic) > 30000) {
				sLatestDiscHintTic = tempTic;
				showToastIfNetworkDisable(ApplicationHolder.getApplication());
			}
            // Runs on every broadcast, even when the hint is throttled.
            notifyNetStatusChange();
        }
    }

    /**
     * 判断当前上下文是否为最上或App进程
     * @param ctx  上下文
     * @return 是否为最上已经App进程
     */
    public static boolean isTopActivity(Context ctx) {

        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = new ArrayList<ActivityManager.RunningTaskInfo>();
        try{
            // Asks for at most one task, the one in front. If the call throws, tasksInfo stays the
            // empty list and the method returns false.
            tasksInfo = activityManager.getRunningTasks(1);
        }catch (Exception e) {
            //ignore error
        }

        if (tasksInfo != null && tasksInfo.size()>0 && ctx.getPackageName().equals(tasksInfo.get(0).topActivity.getPackageName())) {
            return true;
        }

        return false;
    }

	/**
	 * 判断网络是否可用。若不可用，给出提示。
	 * 
	 */

	public static void showToastIfNetworkDisable(final Context context) {
		long tempTic = System.currentTimeMillis();
		// Second throttle of 6 s. The timestamp is updated even when no toast follows, so a check
		// made while online also suppresses the next check for 6 s.
		if (Math.abs(sLatestCheckTic - tempTic) > 6000) {
			sLatestCheckTic = tempTic;
			if (!isNetworkConnected(context) && isTopActivity(context)) {
				try {
					// The toast is posted to the main looper, so this method can be called from
					// any thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(
									context,
									context.getString(R.string.tm_str_network_err),
									Toast.LENGTH_LONG).show();
						}
					});
				} catch (Exception e) {
					// ignore
				}
			}
		}

	}

	/**
	 * check network is connect
	 * 
	 * @param context
	 *            上下文
	 * @return 判断网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			// Returns false when there is no active network. A null context returns false without
			// querying the system.
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

    /**
     * 判断当前网络是否为WiFi网络
     * 
     * @param ctx  上下文
     * @return 当前网络是否为WiFi网络
     */
    public static boolean isWifiNetwork(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        String networkType = "NO";
        if (info != null) {
            // Entries are checked in array order, and the first one that is CONNECTED or
            // CONNECTING decides the result. If none matches, the type stays "NO" and the result
            // is false.
            for (int i = 0; i < info.length; i++) {
                if (info[i] != null) {
                    NetworkInfo.State tem = info[i].getState();
                    if (tem == NetworkInfo.State.CONNECTED ||
                            tem == NetworkInfo.State.CONNECTING) {
                        networkType = info[i].getTypeName();
                        break;
                    }
                }
            }
        }

        return networkType.equalsIgnoreCase(NET_WIFI);
    }
    /**
     * 获取当前的网络类型名
     *
     * @return 当前的网络类型（2G/3G/WIFI）
     */
    public static String getNetworkTypeName() {
        Context mContext = TMParametersProxyFactory.getProxy().getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts from WIFI, so when no network is connected or connecting the result is still
        // "WIFI".
        String networkType = NET_WIFI;
        NetworkInfo[] info;
        try {
            info = connectivityManager.getAllNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            // If the system call fails, the method reports "3G" instead of throwing.
            return NET_3G;
        }
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i] != null) {
                    NetworkInfo.State tem = info[i].getState();
                    if (tem == NetworkInfo.State.CONNECTED ||
                            tem == NetworkInfo.State.CONNECTING) {
                        networkType = info[i].getTypeName();
                        break;
                    }
                }
            }
        }

        // The WIFI branch normalises the case of the name to NET_WIFI. A "MOBILE" name is refined
        // through the telephony type. Any other type name is returned unchanged.
        if (networkType.equalsIgnoreCase(NET_WIFI)) {
            networkType = NET_WIFI;
        } else if (networkType.equalsIgnoreCase("MOBILE")) {
            TelephonyManager tm = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // TelephonyManager.NETWORK_TYPE_EDGE 2G
            // TelephonyManager.NETWORK_TYPE_GPRS 2G
            switch (tm.getNetworkType()) {
                // Only GPRS, EDGE and CDMA count as 2G. Every other telephony type, including
                // unknown ones, is reported as 3G.
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                	networkType = NET_2G;
                    break;

                default:
                	networkType = NET_3G;
                    break;
            }
        }
        return networkType;
    }

    public interface ITMNetStatusChangeListener {
        void onWifiStatusChange(boolean isWifi);
    }

    /**
     * Adds the listener only if no live entry is equal to it, so adding the same listener twice
     * returns false the second time.
     */
    public static boolean addNetStatusChangeListener(ITMNetStatusChangeListener listener) {
    	if(!containsListener(listener)){
    		sNetStatusListenerQueue.add(new WeakReference<TMNetworkUtil.ITMNetStatusChangeListener>(listener));
    		return true;
    	}
    	return false;
    }

    /**
     * Returns true whether or not a matching listener was found.
     */
    public static boolean removeNetStatusChangeListener(ITMNetStatusChangeListener listener) {
        removeListener(listener);
        return true;
    }

    public static void notifyNetStatusChange() {
        // Computes the Wi-Fi state once and passes the same value to every listener.
        boolean isWifi = isWifiNetwork(ApplicationHolder.getApplication());
        for (WeakReference<ITMNetStatusChangeListener> ref : sNetStatusListenerQueue) {
            if (ref != null) {
                ITMNetStatusChangeListener real = ref.get();
                if (real != null) {
                    real.onWifiStatusChange(isWifi);
                }
            }
        }
    }
    
    private static boolean containsListener(ITMNetStatusChangeListener listener){
    	boolean ret = false;
        for (WeakReference<ITMNetStatusChangeListener> ref : sNetStatusListenerQueue) {
        	// Compares with equals rather than identity. Cleared references never match.
        	if(ref != null && ref.get() != null && listener.equals(ref.get())){
        		ret = true;
        		break;
        	}
        }
        return ret;
    }
    
    private static boolean removeListener(ITMNetStatusChangeListener listener){
    	boolean ret = false;
        // ConcurrentLinkedQueue iterators tolerate removal during the loop. Only the first
        // matching entry is removed before the loop breaks.
        for (WeakReference<ITMNetStatusChangeListener> ref : sNetStatusListenerQueue) {
        	if(ref != null && ref.get() != null && listener.equals(ref.get())){
        		sNetStatusListenerQueue.remove(ref);
        		ret = true;
        		break;
        	}
        }
    	return ret;
    }

}
