/*
 * Keeps a snapshot of the "android_detail" Orange config group for lookup by key. Loading the
 * class registers a listener. Each update of that group rebuilds a fresh map and posts its
 * assignment to the main looper, so readers there see either the old map or the whole new one.
 * Until the first update the map is empty, and getConfig returns the caller's default.
 */
package com.taobao.android.detail.kit.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListener;

import java.util.HashMap;
import java.util.Map;

public class SwitcherUtils {
    private static Handler sUIHandler = new Handler(Looper.getMainLooper());
    public static HashMap<String,String> sDetailConfigMap = new HashMap<>();

    static {
        String[] mGroupNames = new String[]{ "android_detail" };
        OrangeConfig.getInstance().registerListener(mGroupNames, new OrangeConfigListener() {
            public void onConfigUpdate(String groupName) {
                if ("android_detail".equals(groupName)) {
                    updatePanoramaConfigMap();
                    String s = "[SwitcherUtils onConfigUpdate] group update: " + groupName;
                }
            }
        });
    }

    public static void updatePanoramaConfigMap() {
        Map<String, String> multipleConfigs = OrangeConfig.getInstance().getConfigs("android_detail");
        final HashMap<String, String> configMap = new HashMap<>();

        if ((multipleConfigs != null) && (!multipleConfigs.isEmpty())) {

            for (Map.Entry<String, String> entry : (multipleConfigs).entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                // Entries with empty keys are dropped. Null values are kept, and getConfig then
                // treats them as missing.
                if (!TextUtils.isEmpty(key)) {
                    configMap.put(key, val);
                }
            }

        }

        // swap in the new map on the main thread
        sUIHandler.post(new Runnable() {
            public void run() {
                SwitcherUtils.sDetailConfigMap = configMap;
            }
        });
    }

    public static String getConfig(String key, String defaultValue) {
        if ((sDetailConfigMap != null) && (!sDetailConfigMap.isEmpty())) {
            String value = sDetailConfigMap.get(key);
            return value != null ? value : defaultValue;
        }

        return defaultValue;
    }

    /**
     * Truncates toward zero: 10.5 dip at density 2.0 gives 21, and 0.4 at 2.0 gives 0.
     */
    public static int dip2px(float dipValue) {
        return (int)(dipValue * CommonUtils.screen_density);
    }
}
