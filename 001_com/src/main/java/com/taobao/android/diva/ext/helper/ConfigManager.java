/*
 * Decides from remote panorama configuration whether Diva rendering may be used on this device,
 * and whether a download may start now. A static block registers an OrangeConfig listener. On each
 * update of the panorama group, every entry is parsed into a ConfigModel, and the new map is
 * swapped in on the main thread. checkPanoramaConfig reads that map, or fetches and parses a
 * single key directly when the map lacks it. It then applies the global switch and the device, OS,
 * memory and CPU rules in turn, and the first rule that fails blocks Diva. canDownloadDiva defers
 * to an injected strategy when one is set.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import anet.channel.monitor.NetworkSpeed;

import anetwork.channel.monitor.Monitor;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.diva.ext.adapter.IDownloadStrategy;
import com.taobao.android.diva.ext.model.ConfigModel;
import com.taobao.android.diva.ext.utils.HardwareUtils;
import com.taobao.android.diva.player.utils.NetworkUtils;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager {
    private static final String PANORAMA_GROUP_NAME = "panorama_Android";

    /**
     * Replaced as a whole rather than mutated, so a reader sees either the complete old map or the
     * complete new one.
     */
    private static HashMap<String, ConfigModel> sPanoramaConfigMap = new HashMap<>();

    private static Handler sUIHandler = new Handler(Looper.getMainLooper());

    private static IDownloadStrategy sDownloadStrategy;

    static {
        String[] configNames = new String[] {PANORAMA_GROUP_NAME};
        OrangeConfig.getInstance().registerListener(configNames, new OrangeConfigListener() {
            @Override
            public void onConfigUpdate(String group) {
                if (PANORAMA_GROUP_NAME.equals(group)) {
                    updatePanoramaConfigMap();
                    Log.i("PANORAMA", "[ConfigManager onConfigUpdate] group update: " + group);
                }
            }
        });
    }

    /**
     * 检查服务器配置，控制是否要走Diva渲染
     *
     * @return true: 使用Diva渲染， false: 不使用Diva渲染
     */
    public static boolean checkPanoramaConfig(String key) {

        // A missing, empty or unparseable configuration permits Diva; only an explicit rule in a
        // parsed model blocks it.
        if (TextUtils.isEmpty(key)) {
            // 如果key为空，认为没有配置，则为允许使用diva
            return true;
        }

        ConfigModel configModel = sPanoramaConfigMap.get(key);
        if (configModel == null) {
            // This fallback result is not stored in sPanoramaConfigMap, so every call for an
            // uncached key fetches and parses again.
            String value = OrangeConfig.getInstance().getConfig(PANORAMA_GROUP_NAME, key, "");
            Log.i("DIVA_EXT", "[checkPanoramaConfig] get config: " + value);
            // 取配置为空时，认为没有配置，则为允许使用diva
            if (TextUtils.isEmpty(value)) {
                return true;
            }

            try {
                // 根据key值获取配置的model
                configModel = JSONObject.parseObject(value, ConfigModel.class);
            } catch (Throwable e) {
                // ignore.
            }
        }

        if (configModel == null) {
            // 如果解析为Null，认为没有配置，则为允许使用diva
            return true;
        }

        if (configModel.degradeAll) {
            // 全局开关控制不使用
            return false;
        }

        String device = Build.MODEL;
        Log.i("DIVA_EXT", "[checkPanoramaConfig] device:" + device);
        // Blocked models must equal Build.MODEL exactly, apart from letter case; partial names do
        // not match.
        if (!TextUtils.isEmpty(device) && configModel.device != null) {
            // 判断设备是否被屏蔽
            for( String s : configModel.device){
                // 若不为空且与当前设备相同
                if (!TextUtils.isEmpty(s) && s.equalsIgnoreCase(device)) {
                    Log.w("DIVA_EXT", "[checkPanoramaConfig] block device:" + device);
                    return false;
                }
            }
        }

        int osVersion = Build.VERSION.SDK_INT;
        Log.i("DIVA_EXT", "[checkPanoramaConfig] check osVersion:" + osVersion);
        // configModel.os acts as a minimum SDK level. For example, os 21 blocks a device on SDK
        // 19, while an os of 0 blocks nothing.
        if (osVersion > 0 && osVersion < configModel.os) {
            Log.w("DIVA_EXT", "[checkPanoramaConfig] block os:" + osVersion);
            return false;
        }

        if (configModel.hardware != null) {
            long mem = HardwareUtils.getTotalMemory();
            Log.i("DIVA_EXT", "[checkPanoramaConfig] check memory: " + mem);
            // hardware.mem is scaled by 1000 before it is compared with HardwareUtils' total. For
            // example, mem 2000 gives a threshold of 2,000,000, so a reading of 1,500,000 is
            // blocked. A non-positive reading skips the check.
            if (mem > 0 && mem < configModel.hardware.mem * 1000L) {
                Log.w("DIVA_EXT", "[checkPanoramaConfig] block mem:" + mem);
                return false;
            }
        }

        String cpuName = HardwareUtils.getCpuName();
        List<String> whiteCpuList = configModel.whiteCpuList;

        // The whitelist applies only when both a CPU name and a non-empty list exist. Matching is
        // by substring after spaces are removed and letters upper-cased, so the entry "snapdragon
        // 8" matches "Qualcomm Snapdragon 845" ("SNAPDRAGON8" inside "QUALCOMMSNAPDRAGON845").
        if (!TextUtils.isEmpty(cpuName) && whiteCpuList != null && !whiteCpuList.isEmpty()) {
            //去除空格，大写
            cpuName = cpuName.replaceAll(" ", "").toUpperCase();
            Log.i("DIVA_EXT", "[checkPanoramaConfig] check cpuName: " + cpuName);

            boolean isWhiteCpuName = false;
            for (String whiteName : whiteCpuList) {
                //去除空格，大写后比较
                if (!TextUtils.isEmpty(whiteName) && cpuName.contains(whiteName.replaceAll(" ", "").toUpperCase())) {
                    isWhiteCpuName = true;
                    break;
                }
            }

            // 如果匹配不到白名单，就不走Diva渲染
            if (!isWhiteCpuName) {
                Log.w("DIVA_EXT", "[checkPanoramaConfig] block cpu:" + cpuName);
                return false;
            }
        }

        return true;
    }

    /**
     * Rebuilds the map from every key in the group. Entries with an empty key, or whose value
     * fails to parse, are dropped.
     */
    private static void updatePanoramaConfigMap() {
        Map<String, String> configs = OrangeConfig.getInstance().getConfigs(PANORAMA_GROUP_NAME);
        final HashMap<String, ConfigModel> configMap = new HashMap<>();

        if (configs != null && !configs.isEmpty()) {
            for (Map.Entry<String, String> e : configs.entrySet()) {
                String key = e.getKey();
                String value = e.getValue();
                ConfigModel configModel = null;
                try {
                    configModel = JSONObject.parseObject(value, ConfigModel.class);
                } catch (Throwable t) {
                    // ignore
                }

                if (!TextUtils.isEmpty(key) && configModel != null) {
                    configMap.put(key, configModel);
                }
            }
        }

        // The swap is posted to the main thread. Until that runnable runs, checks keep using the
        // previous map.
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                sPanoramaConfigMap = configMap;
            }
        });
    }

    /**
     * Without a strategy, it returns false when the network monitor reports slow speed. Otherwise
     * only WiFi, 3G and 4G allow a download, and any other network type yields false.
     */
    public static boolean canDownloadDiva(Context context) {
        boolean canDownload = false;
        if (sDownloadStrategy != null) {
            canDownload = sDownloadStrategy.canDownloadFile(context);
        } else if (NetworkSpeed.Slow == Monitor.getNetSpeed()) {
            Log.i("DIVA_EXT", "[ConfigManager canDownloadDiva] network speed is slow, skip load.");
        } else {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);
            if (NetworkUtils.NetworkType.NETWORK_WIFI == networkType
                    || NetworkUtils.NetworkType.NETWORK_3G == networkType
                    || NetworkUtils.NetworkType.NETWORK_4G == networkType) {
                canDownload = true;
            }
        }
        return canDownload;
    }

    public static void setDownloadStrategy(IDownloadStrategy strategy) {
        sDownloadStrategy = strategy;
    }
}
