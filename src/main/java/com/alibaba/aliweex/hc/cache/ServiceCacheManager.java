/*
 * Keeps the set of JS service module versions and drives reloading them into Weex. init subscribes
 * to remote config changes and schedules a load. loadService runs a chain on a new thread: it
 * unregisters uniquemods and clears the stored map, starts from built-in default versions, merges
 * in newer remote versions and fetches their packages, then registers uniquemods again. The merged
 * map lives in jsServiceMods and is mirrored in CacheStore under jsServiceModsMap, from which
 * getCachedServiceMods restores it when memory is empty.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.WeexConfigHolder;
import com.alibaba.aliweex.plugin.WorkFlow;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 负责规定JSService的版本，相当于本地的mods.json文件
 */
public class ServiceCacheManager {
    private static ServiceCacheManager instance;
    /**
     * Module name to version; it is replaced by BuildUpdateResultAction after each load and
     * emptied by clearCache at the start of the next one.
     */
    HashMap<String, String> jsServiceMods = new HashMap();

    private ServiceCacheManager() {
    }

    public static ServiceCacheManager getInstance() {
        if (instance == null) {
            synchronized (ServiceCacheManager.class) {
                if (instance == null) {
                    instance = new ServiceCacheManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        // After this registration, each later change to weex_jsservice schedules a new load
        // through ConfigUpdateListener.
        OrangeConfig.getInstance().registerListener(new String[]{"weex_jsservice"}, new ConfigUpdateListener(this));
        scheduleLoad();
    }


    /**
     * 检查更新组件版本信息
     */
    final void scheduleLoad() {
        WorkFlow.Work.make().serialTask(new LoadServiceAction(this))
                .flow();
    }

    /**
     * 加载JS service, 和weex联系的地方在这里。
     */
    public void loadService() {
        // Each step's input type matches what the step before it returns: Void, then the default
        // map, then the merged map, then the result map.
        WorkFlow.Work.make().runOnNewThread().next(new UnregisterServiceAction(this))
                //使用本地默认配置
                .next(new DefaultModsAction(this))
                //读取Orange配置，合并本地默认配置，然后更新本地缓存
                .next(new BuildUpdateResultAction(this))
                //注册uniquemods模块到weex
                .next(new RegisterUniqueModsAction(this))
                .flow();
    }


    Map<String, String> getCachedServiceMods() {
        // Falls back to the persisted copy when memory is empty, and returns null when neither
        // holds anything, so callers must handle null.
        if (jsServiceMods == null || jsServiceMods.isEmpty()) {
            Object v = CacheStore.getInstance().getCachedObject("jsServiceModsMap");
            if (v != null) {
                jsServiceMods = (HashMap) v;
            } else {
                return null;
            }
        }
        return jsServiceMods;
    }

    final void clearCache() {
        if (jsServiceMods != null) {
            jsServiceMods.clear();
        }
        CacheStore.getInstance().removeCache("jsServiceModsMap");
    }

    /**
     * 注册组件默认值
     */
    final HashMap<String, String> getDefaultMods() {
        final HashMap<String, String> defaultMods = new HashMap();
        defaultMods.put("weex-zebra-utils", "4.1.29");
        defaultMods.put("weex-downgrade", "4.0.5");
        defaultMods.put("bat", "4.0.35");
        defaultMods.put("weex-vue-patch", "4.1.8");
        defaultMods.put("weex-component-link", "4.1.1");
        defaultMods.put("weex-component-tracker", "4.0.15");

        return defaultMods;
    }

    /**
     * 处理Package
     */
    final ArrayList<Package.PageGroup> buildPackages(HashMap<String, String> mods) {
        IConfigAdapter adapter = WeexConfigHolder.getInstance().getConfigAdapter();
        if (adapter != null) {
            Map<String, String> jsServiceMonitorGroup = adapter.getConfigs("weex_jsservice");
            JSONArray packages = new JSONArray();
            // Without an adapter, or with an empty weex_jsservice group, nothing is fetched and
            // null is returned.
            if (jsServiceMonitorGroup != null && jsServiceMonitorGroup.size() > 0) {
                JSONObject depPackage = new JSONObject();
                depPackage.put("host", "//g.alicdn.com/mui/");
                JSONArray depInfos = new JSONArray();

                for (Map.Entry<String, String> entry : jsServiceMonitorGroup.entrySet()) {
                    JSONObject depInfo = new JSONObject();
                    String name = entry.getKey();
                    String latestVersion = entry.getValue();
                    String currentVersion = mods.get(name);
                    // A module is skipped only when it already has a version that is not older.
                    // Unknown modules and older ones are fetched at the remote version, and that
                    // version is also written into mods.
                    if (currentVersion != null && !isOlderVersion(currentVersion, latestVersion)) {
                        continue;
                    }
                    depInfo.put("name", name);
                    depInfo.put("version", latestVersion);
                    depInfo.put("fileName", "index-native.js");
                    depInfos.add(depInfo);
                    mods.put(name, latestVersion);
                }

                if (depInfos.size() > 0) {
                    depPackage.put("mods", depInfos);
                    packages.add(depPackage);
                }
                // If every module was already up to date, packages is still empty when it is
                // passed on.
                return PackageRepository.getInstance().loadPackages(packages);

            }
        }

        return null;
    }

    /**
     * Compares dot-separated numeric versions part by part: 4.1.8 against 4.1.29 gives 8 < 29, so
     * true. Equal versions return false, and so do versions with different part counts, such as
     * 4.1 against 4.1.2, which therefore never count as older. A non-numeric part makes
     * Integer.valueOf throw NumberFormatException.
     */
    private boolean isOlderVersion(String current, String latest) {
        String[] currents = current.split("\\.");
        String[] latests = latest.split("\\.");
        if (currents.length != latests.length) {
            return false;
        }

        for (int i = 0; i < latests.length; i++) {
            int currentPart = Integer.valueOf(currents[i]);
            int latestPart = Integer.valueOf(latests[i]);
            if (currentPart < latestPart) {
                return true;
            }
            if (currentPart > latestPart) {
                return false;
            }
        }

        return false;
    }


}
