/*
 * Classifies the device's current connection as none, wifi, 2G, 3G, 4G or unknown.
 * ConnectivityManager decides whether a network is available and whether it is wifi, and for other
 * connections TelephonyManager's radio type picks the cellular generation. getCurrentType returns
 * any value already held in the app's cached variables, while updateAndGetCurrentNetworkType
 * clears that value, detects again and stores the result. A deprecated method applies the same
 * checks but maps them to levels 1 to 3. Exceptions thrown while fetching a system service are
 * caught, so callers get "none" or false instead.
 */
package com.taobao.ju.android.compat.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.taobao.ju.android.compat.app.JuApp;

public class NetworkUtil {
    /**
     * Returns the lowercase label of getCurrentType, so it also returns a cached value when one is
     * set.
     */
    public static String getCurrentTypeStr() {
        return getCurrentType().getType();
    }

    /**
     * Each constant carries the short lowercase label that getType returns; for example,
     * NETWORK_4G gives "4g".
     */
    public static enum NetworkType {
        NETWORK_NONE("none"),
        NETWORK_2G("2g"),
        NETWORK_3G("3g"),
        NETWORK_4G("4g"),
        NETWORK_WIFI("wifi"),
        NETWORK_UNKNOWN("unknown");
        NetworkType(String type) {
            this.type = type;
        }
        String type;
        public String getType() {
            return type;
        }
    }

    public static NetworkType getCurrentType() {

        // A non-null cached type skips detection entirely, so a stale value lasts until
        // updateAndGetCurrentNetworkType clears and refills it.
        if(JuApp.getApp().getCachedVariables().getCurrentNetworkType() != null) {
            return JuApp.getApp().getCachedVariables().getCurrentNetworkType();
        }

        NetworkType networkType;
        // A missing or unavailable active network yields NETWORK_NONE before the wifi or radio
        // checks run.
        if (!isNetWorkAvailable()) {
            networkType = NetworkType.NETWORK_NONE;
        } else {
            // 判断是否是wifi网络
            if (isWifi()) {
                networkType =  NetworkType.NETWORK_WIFI;
            } else {
                TelephonyManager telephonyManager=null;
                try { telephonyManager = (TelephonyManager) JuApp.getApp().getSystemService(Context.TELEPHONY_SERVICE); } catch (Exception e) {e.printStackTrace();}
                // On a non-wifi connection, a telephony service that could not be obtained is
                // reported as NETWORK_NONE, not NETWORK_UNKNOWN.
                if (telephonyManager == null) {
                    networkType =  NetworkType.NETWORK_NONE;
                } else {
                    int networkTypeInt = telephonyManager.getNetworkType();
                    // Radio codes are grouped by generation: HSPAP lands in 3G, LTE is the single
                    // 4G case, and any code not listed here falls to NETWORK_UNKNOWN.
                    switch (networkTypeInt) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkType =  NetworkType.NETWORK_2G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkType =  NetworkType.NETWORK_3G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType =  NetworkType.NETWORK_4G;
                            break;
                        default:
                            networkType =  NetworkType.NETWORK_UNKNOWN;
                    }
                }
            }
        }

        return networkType;
    }

    /**
     * 网络类型处理：1: none/unknown; 2: 2G; 3: 3G或wifi
     * @return 网络类型
     */
    @Deprecated
    public static int getNetWorkType() {
        // Unlike getCurrentType, this reads no cache and recognizes fewer radio codes, so CDMA,
        // EVDO, HSPAP or LTE fall through to 1, the same level as having no network.
        int netWorkState;
        if (!isNetWorkAvailable()) {
            netWorkState = 1;
        } else {
            // 判断是否是wifi网络
            if (isWifi()) {
                netWorkState = 3;
            } else {
                TelephonyManager telephonyManager = null;
                try { telephonyManager = (TelephonyManager) JuApp.getApp().getSystemService(Context.TELEPHONY_SERVICE); } catch (Exception e) {e.printStackTrace();}
                if (telephonyManager == null) {
                    netWorkState = 1;
                } else {
                    int networkType = telephonyManager.getNetworkType();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            netWorkState = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            netWorkState = 3;
                            break;
                        default:
                            netWorkState = 1;
                    }
                }
            }
        }

        return netWorkState;
    }

    /**
     * Reports isAvailable of the active network; a null manager, no active network or any
     * exception gives false.
     */
    public static boolean isNetWorkAvailable() {
        boolean result = false;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager == null) {
                return result;
            }

            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null) {
                return networkinfo.isAvailable();
            }
        } catch (Exception e) {
        }

        return result;
    }


    /**
     * 是否connected
     */
    public static boolean isNetWorkConnected() {
        // Stricter than isNetWorkAvailable, because the active network must be both available and
        // connected.
        boolean result = false;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager == null) {
                return result;
            }

            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null) {
                return networkinfo.isAvailable() && networkinfo.isConnected();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Only an exact match of the active network's type name to "WIFI" counts; unlike the two
     * checks above, no exception is caught here.
     */
    public static boolean isWifi() {
        ConnectivityManager manager = getConnectivityManager();
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                String typeName = networkInfo.getTypeName();
                if (typeName.equals("WIFI")) {
                    return true;
                }
            }
        }

        return false;
    }

    public static NetworkType updateAndGetCurrentNetworkType() {
        // The cache must be cleared first, or getCurrentType would return the old cached value and
        // the store below would just write it back.
        JuApp.getApp().getCachedVariables().setCurrentNetworkType(null);
        NetworkType type = getCurrentType();
        JuApp.getApp().getCachedVariables().setCurrentNetworkType(type);
        return type;
    }

    /**
     * Returns null if the service lookup through the app object throws; callers treat null as
     * having no network.
     */
    private static ConnectivityManager getConnectivityManager() {
        ConnectivityManager manager = null;
        try {
            manager = (ConnectivityManager) JuApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) { }

        return manager;
    }

}
