/*
 * Builds and registers a Weex JS service named "uniquemods" that carries a map of module names to
 * versions. A built-in default map is merged with versions from the "weex_jsservice" config group,
 * and a configured version is kept only when it is newer. Those modules are loaded through
 * PackageRepository, their code is gathered into "updatedMods", and both the packages and the
 * final map are cached in CacheStore. init starts one load right away and registers a listener so
 * that later non-cached config updates rerun the whole load. Each load clears the cached map and
 * unregisters the service before rebuilding and registering it.
 */
package com.alibaba.aliweex.hc.cache;

import android.text.TextUtils;

import com.alibaba.aliweex.AliWeexRuntime;
import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.plugin.WorkFlow;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.utils.WXFileUtils;
import com.taobao.weex.utils.WXLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsServiceLoader {

    /**
     * The unified name-to-version map from the latest load. It is replaced wholesale during
     * registration, emptied by clearCache, and refilled from CacheStore by getCachedMods.
     */
    private HashMap<String, String> mods = new HashMap<>();

    private JsServiceLoader() {
    }

    private static JsServiceLoader instance = null;

    /**
     * Creates the singleton lazily. The second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static JsServiceLoader getInstance() {
        if (instance == null) {
            synchronized (JsServiceLoader.class) {
                if (instance == null) {
                    instance = new JsServiceLoader();
                }
            }
        }
        return instance;
    }

    public void init() {
        OrangeConfig.getInstance().registerListener(new String[]{"weex_jsservice"}, new OrangeConfigListenerV1() {
            @Override
            public void onConfigUpdate(String groupName, boolean fromCache) {
                WXLogUtils.d("Page_Cache","groupName:"+groupName+", fromCache:"+fromCache);
                // Updates replayed from cache are ignored, so the direct scheduleLoad call below
                // covers startup and only fresh config updates trigger another load.
                if ("weex_jsservice".equals(groupName) && !fromCache) {
                    scheduleLoad();
                }
            }
        });
        scheduleLoad();
    }

    /**
     * Wraps loadService in a single serial WorkFlow task.
     */
    private void scheduleLoad(){

		WorkFlow.Work.make().
				serialTask(new WorkFlow.Action<Void, Void>() {
                    @Override
                    public Void call(Void aVoid) {
                        loadService();
                        return null;
                    }
                }).
				flow();

    }

    /**
     * Each step's return value is the next step's input: clear and unregister, produce the default
     * map, merge config and build the register params, then register the service.
     */
    public void loadService(){

		WorkFlow
                .Work.make()
                .runOnNewThread()
                .next(new WorkFlow.Action<Void,Void>(){

                    @Override
                    public Void call(Void aVoid) {
                        // The old map and service are dropped first, so a failed rebuild leaves
                        // neither the stale map nor the stale service in place.
                        clearCache();
                        WXSDKEngine.unRegisterService("uniquemods");
                        return null;
                    }
                })
                .next(new WorkFlow.Action<Void,HashMap<String, String>>(){

                    @Override
                    public HashMap<String, String> call(Void aVoid) {
                        return getDefaultMods();
                    }
                })
                .next(new WorkFlow.Action<HashMap<String, String>,HashMap<String, Object>>(){

                    @Override
                    public HashMap<String, Object> call(HashMap<String, String> mods) {
                        HashMap<String, Object> registerParams = new HashMap<>();
                        // Null when there is no config adapter or the config group is empty. In
                        // that case the params carry only "mods".
                        ArrayList<Package.PageGroup> groups = buildPackages(mods);
                        if (groups != null){
                            // Collect cached and combo-loaded mods, then cache the packages.
                            JSONArray updatedMods = new JSONArray();
                            for(Package.PageGroup group:groups){
                                // Each index points into depInfos at a module whose code is
                                // already available, so it is reported without using the combo
                                // response.
                                for (Integer i : group.cachedInfoIndex){
                                    JSONObject mod = new JSONObject();
                                    try {
                                        mod.put("name",group.depInfos.get(i.intValue()).name);
                                        mod.put("version",group.depInfos.get(i.intValue()).version);
                                        mod.put("code",group.depInfos.get(i.intValue()).code);
                                        updatedMods.put(mod);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (!TextUtils.isEmpty(group.remoteInfo.comboJsData)){
                                    String[] modsJs = group.remoteInfo.comboJsData.split("/\\*combo\\*/");
                                    for(int i=0;i<modsJs.length;i++) {
                                        int indexInGroup = group.remoteInfo.remoteInfoIndex.get(i).intValue();
                                        Package.Info mod = group.depInfos.get(indexInGroup);
                                        // The trimmed code is written back into the Package.Info
                                        // so that cachePackages below stores modules with their
                                        // code filled in.
                                        mod.code = modsJs[i].trim();
                                        JSONObject jsMod = new JSONObject();
                                        try {
                                            jsMod.put("name",mod.name);
                                            jsMod.put("version",mod.version);
                                            jsMod.put("code",mod.code);
                                            updatedMods.put(jsMod);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            if (updatedMods.length()>0) {
                                registerParams.put("updatedMods", updatedMods);
                            }

                            if (groups.size()>0){
                                CacheStore.getInstance().cachePackages(groups);
                            }
                        }

                        // The map has already been updated by buildPackages with any newer
                        // configured versions, so "mods" reflects the merged result.
                        JSONObject modsObj = new JSONObject();
                        for(Map.Entry<String, String> entry:mods.entrySet()){
                            try {
                                modsObj.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        registerParams.put("mods",modsObj);

                        // 缓存统一版本的mods
                        JsServiceLoader.this.mods = mods;
                        // Persisted under "jsServiceModsMap" only when non-empty, so getCachedMods
                        // can restore it if the in-memory map is later empty.
                        if(!JsServiceLoader.this.mods.isEmpty()){
                            CacheStore.getInstance().cacheJsServiceModsMap("jsServiceModsMap",JsServiceLoader.this.mods);
                        }
                        return registerParams;
                    }
                })
                .next(new WorkFlow.Action<HashMap<String, Object>,HashMap<String, Object>>(){

                    @Override
                    public HashMap<String, Object> call(HashMap<String, Object> registerParams) {
                        // Loads the service script from the app's assets and registers it with the
                        // params built above, plus a fixed "version" entry.
                        String js = WXFileUtils.loadAsset("uniquemods.js", WXEnvironment.getApplication());
                        registerParams.put("version", "0.0.2");
                        boolean result = WXSDKEngine.registerService("uniquemods", js, registerParams);
                        WXLogUtils.d("uniquemods init " + result);
                        return registerParams;
                    }
                }).flow();

    }

    /**
     * Returns the in-memory map when it has entries. Otherwise it restores the map cached under
     * "jsServiceModsMap", keeps it in the field, and returns it. Returns null when neither source
     * has a map.
     */
    Map<String, String> getCachedMods(){
        if(mods==null || mods.isEmpty()){
            Object savedMods = CacheStore.getInstance().getCachedObject("jsServiceModsMap");
            if(savedMods!=null){
                mods = (HashMap<String, String>)savedMods;
                return mods;
            } else{
                return null;
            }
        }
        return mods;
    }

    private void clearCache(){
        if(mods!=null){
            mods.clear();
        }
        CacheStore.getInstance().removeCache("jsServiceModsMap");
    }

    /**
     * Returns a new map on each call, because buildPackages adds and overwrites entries in it.
     */
    private HashMap<String, String> getDefaultMods(){
        HashMap<String, String> mods = new HashMap<>();
        mods.put("weex-zebra-utils","4.1.29");
        mods.put("weex-downgrade","4.0.5");
        mods.put("bat","4.0.35");
        mods.put("weex-vue-patch","4.1.8");
        mods.put("weex-component-link","4.1.1");
        mods.put("weex-component-tracker","4.0.15");
        return mods;
    }

    /**
     * Each config entry maps a module name to a version. An entry is skipped when a built-in
     * version exists and is not older. For example, built-in "bat" 4.0.35 with config 4.0.40 is
     * included and the map is updated, while config 4.0.30 is skipped. Modules missing from the
     * defaults are always included. If every entry is skipped, an empty array is still passed to
     * loadPackages.
     */
    private ArrayList<Package.PageGroup> buildPackages(HashMap<String, String> mods){
        IConfigAdapter configAdapter = AliWeexRuntime.getInstance().getConfigAdapter();
        if(configAdapter == null){
            return null;
        }

        Map<String, String> configs = configAdapter.getConfigs("weex_jsservice");

		com.alibaba.fastjson.JSONArray config = new com.alibaba.fastjson.JSONArray();

		if(configs!=null && configs.size()>0){
            com.alibaba.fastjson.JSONObject group = new com.alibaba.fastjson.JSONObject();
            // Every requested module uses this one host and the file "index-native.js".
            group.put("host","//g.alicdn.com/mui/");

            com.alibaba.fastjson.JSONArray mdArray = new com.alibaba.fastjson.JSONArray();
            for(Map.Entry<String, String> entry : configs.entrySet()){
                com.alibaba.fastjson.JSONObject md = new com.alibaba.fastjson.JSONObject();

                String key = entry.getKey();
                String appVersion = entry.getValue();
                String sdkVersion = mods.get(key);
                // Only take the configured version when it is newer than the built-in one.
                if(sdkVersion!=null){
                    if(!isOlderVersion(sdkVersion,appVersion)){
                        continue;
                    }
                }

                md.put("name",key);
                md.put("version",appVersion);
                md.put("fileName","index-native.js");
                mdArray.add(md);
                mods.put(key,appVersion);

            }

            if(mdArray.size()>0){
                group.put("mods",mdArray);
                config.add(group);
            }

            return PackageRepository.getInstance().loadPackages(config);
        }
        return null;
    }

    /**
     * Compares versions part by part as integers. It returns true only when both versions have the
     * same number of parts and the first differing part is smaller in the old one. For example,
     * "4.1.8" against "4.1.10" gives 8 < 10, so true. Equal versions, or "4.1" against "4.1.1",
     * give false, so such config entries are skipped.
     */
    private boolean isOlderVersion(String oldVersion, String newVersion) {
        String[] os = oldVersion.split("\\.");
        String[] ns = newVersion.split("\\.");
        if (os.length == ns.length) {
            for (int i = 0; i < ns.length; i++) {
                int oi = Integer.valueOf(os[i]);
                int ni = Integer.valueOf(ns[i]);
                if (oi < ni) {
                    return true;
                }
                if (oi > ni) {
                    return false;
                }
            }
        }
        return false;
    }
}
