/*
 * Starts or pauses silent downloads in response to connectivity changes and power connect or
 * disconnect broadcasts. Each broadcast first reads the SWITCH misc data file and parses it as
 * JSON, stopping early if the data is missing, cannot be parsed, or has silentDownloadSwitch set
 * to off. Otherwise a DownloadConfig built from the silentDownload object is handed to
 * SilentDownloadUtil for the branch matching the action. getNetworkStatus supplies the -1, 0 or 1
 * connection state used by the connectivity branch.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.taobao.util.NetWork;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.silentdownload.appcenter.config.DownloadConfig;

import java.util.HashMap;

public class PhoneStatusReceiver extends BroadcastReceiver {

	public static final String TAG = "downloadPhoneStatusReceiver";
    
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // The switch data is read fresh on every broadcast, so changes to it apply from the next
        // event.
        MiscData data = MiscDataUtil.readFromFile(context, MiscType.SWITCH);
        if (data == null || TextUtils.isEmpty(data.dataValue)) {
            return;
        }
        
        HashMap<String, Object> map;
        DownloadConfig config;
		try {
			map =
            JSON.parseObject(data.dataValue, HashMap.class);
	        // Any value other than off, compared case-insensitively, counts as on, including a
	        // missing key; a non-string value throws on the cast and ends in the catch.
	        boolean silentDownloadSwitchOn =
	                !"off".equalsIgnoreCase((String)map
	                        .get("silentDownloadSwitch"));
	        if (!silentDownloadSwitchOn) {
	            Logger.d(TAG, "silent download switch off.");
	            return;
	        }
	        // The nested value is cast to JSONObject; a missing key passes null to the
	        // DownloadConfig constructor.
	        config =
                    new DownloadConfig(
                            (JSONObject)map.get("silentDownload"));
		} catch (Exception e) {
			Logger.e(TAG, e);
			return;
		}
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // 判断网络状态
            Logger.d(TAG, "Check connectivity.");
            // Proceeds when the status is 1 or -1; a network that is only connecting (0) is left
            // for a later broadcast.
            if (PhoneStatusReceiver.getNetworkStatus(context) != 0) {
                try {
                    String netType =
                            NetWork.getNetConnType(AppHolder.getApplication());
                    // Leaving wifi pauses all downloads; joining wifi runs the one-argument check,
                    // which requires the device to be charging.
                    if (!"wifi".equals(netType)) {
                        SilentDownloadUtil.stopSilentDownload();
                    } else {
                        SilentDownloadUtil.checkUpdateForSilentDownloadIfNec(config);
                    }
                } catch (Throwable e) {
                    // nothing
                }
            }
        }
        // 检测到电源
        else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            Logger.d(TAG,
                    "Power is connected, check silent download.");
            // Passing false skips the charging requirement, so only wifi, battery level and free
            // space are checked.
            SilentDownloadUtil.checkUpdateForSilentDownloadIfNec(false, config);
        }
        // 未接上电源刚断开
        else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            Logger.d(TAG,
                    "Power is disconnected, stop download.");
            SilentDownloadUtil.stopSilentDownload();
        }
    }

    /**
     * Scans every network the ConnectivityManager reports: returns 1 as soon as one is CONNECTED,
     * 0 if none is connected but one was CONNECTING, and -1 if neither state was seen or the
     * service is missing.
     */
    public static int getNetworkStatus(Context context) {
        int netType = -1;
        ConnectivityManager conMan =
                (ConnectivityManager)context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan == null) {
            return netType;
        }
        NetworkInfo ni = null;

        try {
            NetworkInfo[] infos = conMan.getAllNetworkInfo();
            if (null != infos) {
                for (int i = 0; i < infos.length; i++) {
                    ni = infos[i];
                    if (null == ni)
                        continue;

                    NetworkInfo.State state = ni.getState();
                    // A CONNECTING entry sets 0 but does not stop the loop, so a later CONNECTED
                    // entry still wins with 1.
                    if (state == NetworkInfo.State.CONNECTING) {
                        netType = 0; // 连接中..
                    }
                    if (state == NetworkInfo.State.CONNECTED) {
                        netType = 1; // 已连接
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // nothing
        }
        return netType;
    }
}
