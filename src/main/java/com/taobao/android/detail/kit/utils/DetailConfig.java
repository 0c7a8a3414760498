/*
 * Keeps the remote configuration group "android_detail" as a key/value map and answers lookups
 * with a caller default. Class initialization registers DetailConfigListener on that group. Each
 * update builds a fresh map and posts its swap to the main looper, so the published map is
 * replaced rather than edited.
 */
package com.taobao.android.detail.kit.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DetailConfig {
    private static Handler                      mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so getConfig returns every default until the first posted swap has run.
     */
    static         HashMap<String, String> configs     = new HashMap<>();

    static {
        String[] groups = new String[]{"android_detail"};
        OrangeConfig.getInstance().registerListener(groups, new DetailConfigListener());
    }

    static void loadConfigs() {
        Map<String, String> source = OrangeConfig.getInstance().getConfigs("android_detail");
        HashMap<String, String> map = new HashMap<>();
        if (source != null && !source.isEmpty()) {
            Set<Map.Entry<String, String>> next = source.entrySet();

            for (Map.Entry<String, String> entry : next) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null or empty key are dropped, while values are copied even when
                // they are null or empty.
                if (!TextUtils.isEmpty(key)) {
                    map.put(key, value);
                }
            }
        }

        // 在主线程替换配置
        mainHandler.post(new ConfigUpdateTask(map));
    }

    public static String getConfig(String key, String defaultValue) {
        if (configs != null && !configs.isEmpty()) {
            // A key that is present with a null value yields null, not the default.
            return configs.containsKey(key) ? configs.get(key) : defaultValue;
        } else {
            return defaultValue;
        }
    }

    public static int dip2px(float dpValue) {
        // Truncates toward zero: density 3.0 and 10.5 dp give 31 px.
        return (int) (CommonUtils.screen_density * dpValue);
    }
}
