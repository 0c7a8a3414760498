/*
 * Watches connectivity broadcasts and shows toasts about the network state. startWatch registers a
 * receiver that throttles broadcasts to one per 30 seconds and calls checkConnect. checkConnect
 * allows one check per 6 seconds across all instances, through static timestamps. It shows an
 * error toast when offline and, when not silent and pic_settings is 0, a Wi-Fi or mobile hint
 * whose frequency is limited by a counter and timestamp in shared preferences.
 */
package com.tmall.wireless.plugin.core.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.core.ITMNetworkStatusManager;
import com.tmall.wireless.config.FeatureSwitches;

public class TMNetworkStatusManager implements ITMNetworkStatusManager {

    public static final int NETWORK_SWITCH_HINT_FIRST  = 1;
    public static final int NETWORK_SWITCH_HINT_SECOND = 2;
    
    private Context context;
    private NetworkChangeReceiver changeReceiver;

    /**
     * Static, so the throttles are shared by every instance.
     */
    private static long lastReceiveTime = 0;
    private static long lastCheckTime = 0;

    public TMNetworkStatusManager(Context context) {
        this.context = context;
        this.changeReceiver = new NetworkChangeReceiver();
    }

    @Override
    public void startWatch() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(changeReceiver, filter);
    }

    @Override
    public void stopWatch() {
        // Android throws IllegalArgumentException if the receiver was not registered by startWatch
        // first.
        context.unregisterReceiver(changeReceiver);
    }

    @Override
    public void checkConnect(boolean isSilent) {
        long currentTime = System.currentTimeMillis();
        // Math.abs counts a clock moved backward as elapsed time too. Since lastCheckTime starts
        // at 0, the first call always passes.
        if (Math.abs(lastCheckTime - currentTime) > 6000L) {
            lastCheckTime = currentTime;

            if (isNetValiable()) {
                if (!isSilent){
                    int picsetting = context.getSharedPreferences(
                            "com.tmall.wireless_preference", 0).getInt(
                            "pic_settings",
                            0);
                    
                    SharedPreferences config = context.getSharedPreferences(
                            "com.tmall.wireless_preference", 0);
                    int hintCount = config.getInt(
                            KEY_NETWORK_SWITCH_HINT_COUNT,NETWORK_SWITCH_HINT_FIRST);
                    long showTime = config.getLong(KEY_NETWORK_SWITCH_HINT,0l);
                    // after the first hint, wait a day before showing it again
                    final boolean showHint = !(hintCount == NETWORK_SWITCH_HINT_FIRST
                            && System.currentTimeMillis() - showTime < 24 * 60 * 60 * 1000);

                    if (picsetting == 0
                            && showHint) {
                        final ConnectivityManager manager = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        final NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                        if (activeNetwork != null) {
                            try {
                                // Posted to the main looper, because Toast needs a looper thread
                                // and checkConnect may be called from any thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                                            if (FeatureSwitches.getInstance().wifi2wlan) {
                                                android.widget.Toast.makeText(context, R.string.tm_network_change_tip_2_wlan, android.widget.Toast.LENGTH_LONG)
                                                        .show();
                                            } else {
                                                android.widget.Toast.makeText(context, R.string.tm_network_change_tip_2, android.widget.Toast.LENGTH_LONG)
                                                        .show();
                                            }
                                            recordSwitchHint();
                                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                                            android.widget.Toast.makeText(context, R.string.tm_network_change_tip_1, android.widget.Toast.LENGTH_LONG)
                                                    .show();
                                            recordSwitchHint();
                                        }
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            } else {
                // The offline toast ignores isSilent and the hint limits; only the 6-second
                // throttle applies.
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            android.widget.Toast.makeText(context,
                                    context.getString(R.string.tm_str_network_err),
                                    android.widget.Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }

    private static final String KEY_NETWORK_SWITCH_HINT_COUNT = "key_network_switch_hint_count";
    private static final String KEY_NETWORK_SWITCH_HINT = "key_network_switch_hint";

    /**
     * Flips the counter between 1 and 2, stamping the time only when moving from 1 to 2. That
     * timestamp starts the 24-hour pause in checkConnect.
     */
    private void recordSwitchHint(){
        SharedPreferences config = context.getSharedPreferences("com.tmall.wireless_preference", 0);
        SharedPreferences.Editor editor = config.edit();
        int hintCount = config.getInt(KEY_NETWORK_SWITCH_HINT_COUNT,NETWORK_SWITCH_HINT_FIRST);
        if (hintCount == NETWORK_SWITCH_HINT_FIRST) {
            editor.putInt(KEY_NETWORK_SWITCH_HINT_COUNT,NETWORK_SWITCH_HINT_SECOND);
            editor.putLong(KEY_NETWORK_SWITCH_HINT,System.currentTimeMillis());
        } else {
            editor.putInt(KEY_NETWORK_SWITCH_HINT_COUNT,NETWORK_SWITCH_HINT_FIRST);
        }
        editor.commit();
    }
    
    @Override
    public boolean isNetValiable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo m3g = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo mWifi = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (m3g != null && m3g.isConnectedOrConnecting()) {
            return true;
        }
        if (mWifi != null && mWifi.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            long receiveTime = System.currentTimeMillis();
            // A broadcast within 30 seconds of the last accepted one is dropped without updating
            // the timestamp.
            if (Math.abs(receiveTime - TMNetworkStatusManager.lastReceiveTime) > 30000L) {
                TMNetworkStatusManager.lastReceiveTime = receiveTime;
                checkConnect(false);
            }

        }
    };
}
