/*
 * Decides from remote config whether the panorama feature may run on this device, and whether a
 * file may be downloaded now. Entries in one config group are JSON strings parsed into
 * ConfigModel. The static block subscribes to that group, so each update rebuilds a name-to-model
 * map, which the check reads before it falls back to a single-key lookup. Download permission
 * comes from a settable strategy or, without one, from network speed and type.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import java.util.Set;

public class ConfigManager {

    private static final String PANORAMA_GROUP_NAME = "panorama_Android";

    private static IDownloadStrategy sDownloadStrategy;
    /**
     * Handler on the main looper, so the map reference is replaced on the main thread.
     */
    private static Handler sUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty until the first config update arrives; until then every check takes the single-key
     * lookup path.
     */
    static HashMap<String, ConfigModel> sPanoramaConfigMap = new HashMap<>();

    static {
        String[] groups = new String[]{
                PANORAMA_GROUP_NAME
        };
        OrangeConfig.getInstance().registerListener(groups, new OrangeConfigListener() {
            @Override
            public void onConfigUpdate(String groupName) {
                if (PANORAMA_GROUP_NAME.equals(groupName)) {
                    updatePanoramaConfigMap();
                }
            }
        });
    }

    /**
     * name为panorama配置组中的key
     * @param name
     * @return
     */
    public static boolean checkPanoramaConfig(String name) {
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        // A key missing from the cached map is fetched and parsed directly, and the parsed model
        // is not stored back into the map.
        ConfigModel config = sPanoramaConfigMap.get(name);
        if (config == null) {
            String info = OrangeConfig.getInstance().getConfig(PANORAMA_GROUP_NAME, name, "");
            if (!TextUtils.isEmpty(info)) {
                try {
                    config = JSONObject.parseObject(info, ConfigModel.class);
                } catch (Throwable throwable) {
                    // 解析失败时忽略
                }
            }else {
                return true;
            }
        }
        // Unparsable JSON lands here, and like an absent entry or an empty name it allows the
        // feature.
        if (config == null) {
            return true;
        }
        // 检查degradeAll
        if (config.degradeAll) {
            return false;
        }
        // 检查device
        String device = Build.MODEL;
        if (!TextUtils.isEmpty(device)&&config.device!=null) {
            for (String d : config.device) {
                if (!TextUtils.isEmpty(d)) {
                    //兼容高低大小写
                    if (d.equalsIgnoreCase(device)) {
                        return false;
                    }
                }
            }
        }
        // 检查操作系统版本
        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion > 0) {
            // config.os acts as a minimum SDK level: with os = 21, a device on 19 is refused and
            // one on 21 passes.
            if (osVersion < config.os) {
                return false;
            }
        }
        // 检查内存
        if (config.hardware!=null){
            long totalMem = HardwareUtils.getTotalMemory();
            if (totalMem > 0) {
                // The threshold is 1000 times hardware.mem, so mem 2048 requires a total of at
                // least 2,048,000; a total of 0 or less counts as unknown and skips the check.
                if (totalMem < 1000L * config.hardware.mem) {
                    return false;
                }
            }
        }
        // 检查CPU型号，如果包含whiteCpuList里任一CPU型号字符串，则通过测试
        String cpuName = HardwareUtils.getCpuName();
        List<String> whiteCpus = config.whiteCpuList;
        if (!TextUtils.isEmpty(cpuName) && whiteCpus != null && !whiteCpus.isEmpty()) {
            // Spaces are stripped and both sides uppercased before a substring test, so the entry
            // "abc 12" matches the CPU name "XYZ ABC12 rev".
            String cpuNameX = cpuName.replaceAll(" ", "").toUpperCase();
            boolean cpuMatched = false;
            for (String s : whiteCpus) {
                if (!TextUtils.isEmpty(s)) {
                    String t = s.replaceAll(" ", "").toUpperCase();
                    if (cpuNameX.contains(t)) {
                        cpuMatched = true;
                        break;
                    }
                }
            }
            // A non-empty whitelist with no match blocks the device; an empty list or an unknown
            // CPU name skips this check.
            if (!cpuMatched) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses every entry of the group into a fresh map on the calling thread and drops entries
     * with an empty key or an unparsable value. It then posts the swap, so readers see either the
     * whole old map or the whole new one.
     */
    static void updatePanoramaConfigMap() {
        Map info = OrangeConfig.getInstance().getConfigs(PANORAMA_GROUP_NAME);
        final HashMap<String, ConfigModel> map = new HashMap<>();
        if (info != null && !info.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = info.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                ConfigModel config = null;
                try {
                    config = JSONObject.parseObject(value, ConfigModel.class);
                } catch (Throwable throwable) {
                    // 解析失败时忽略
                }
                if (!TextUtils.isEmpty(key) && config != null) {
                    map.put(key, config);
                }
            }
        }
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                sPanoramaConfigMap = map;
            }
        });
    }

    /**
     * 判断当前设备是否可以下载DIVA，可能的策略有：
     * - 如果设置了custom strategy，则使用custom strategy
     * - 如果没有设置custom strategy，则使用默认策略，即：
     * -- 网速不慢时，wifi、3/4G下可以下载
     */
    public static boolean canDownloadDiva(Context context) {
        // A custom strategy decides alone. Otherwise only WiFi, 3G or 4G on a network not reported
        // slow may download, so 2G or no connection returns false.
        boolean canDownLoadDiva = false;
        if (sDownloadStrategy != null) {
            canDownLoadDiva = sDownloadStrategy.canDownloadFile(context);
        } else if (NetworkSpeed.Slow != Monitor.getNetSpeed()) {
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(context);
            if (NetworkUtils.NetworkType.NETWORK_WIFI == type
                    || NetworkUtils.NetworkType.NETWORK_3G == type
                    || NetworkUtils.NetworkType.NETWORK_4G == type) {
                canDownLoadDiva = true;
            }
        }
        return canDownLoadDiva;
    }

    /**
     * 设置自定义的DIVA下载策略
     */
    public static void setDownloadStrategy(IDownloadStrategy strategy) {
        sDownloadStrategy = strategy;
    }

}
