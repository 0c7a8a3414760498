/*
 * Turns the module-to-version map from the previous step into the result map that the next step
 * registers. The owner's buildPackages merges remote versions into that map and returns package
 * groups. Each module's name, version and code are gathered into one JSON array: already cached
 * code is found through cachedInfoIndex, while freshly fetched code arrives as one combined string
 * that is split back into modules. The groups are then persisted through CacheStore, and the final
 * map is stored on the owner and persisted as well.
 */
package com.alibaba.aliweex.hc.cache;

import android.text.TextUtils;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建更新之后的信息
 */
class BuildUpdateResultAction implements WorkFlow.Action {
    final ServiceCacheManager owner;

    BuildUpdateResultAction(ServiceCacheManager serviceCacheManager) {
        owner = serviceCacheManager;
    }

    @Override
    public Object call(Object o) {
        // The raw cast expects a HashMap, which is what DefaultModsAction returns one step
        // earlier.
        return buildUpdateResult((HashMap) o);
    }

    public HashMap<String, Object> buildUpdateResult(HashMap<String, String> mods) {
        HashMap<String, Object> result = new HashMap();
        // buildPackages may add entries to mods or raise their versions, so the mods part built
        // below already carries the merged versions. A null return means there was no config
        // adapter or the remote group was empty, and then only the mods part is produced.
        ArrayList<Package.PageGroup> updateInfo = owner.buildPackages(mods);
        if (updateInfo != null) {
            JSONArray jsArray = new JSONArray();
            for (Package.PageGroup groupInfo : updateInfo) {
                // cachedInfoIndex holds positions in depInfos of modules whose code was already
                // available.
                for (Integer i : groupInfo.cachedInfoIndex) {
                    JSONObject item = new JSONObject();
                    try {
                        item.put("name", groupInfo.depInfos.get(i.intValue()).name);
                        item.put("version", groupInfo.depInfos.get(i.intValue()).version);
                        item.put("code", groupInfo.depInfos.get(i.intValue()).code);
                        jsArray.put(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(groupInfo.remoteInfo.comboJsData)) {
                    String comboData = "/\\*combo\\*/";
                    // Each piece between markers is one module's code, matched by position through
                    // remoteInfoIndex: piece 0 goes to depInfos[remoteInfoIndex[0]], and so on.
                    // The trimmed code is also written back into the Info so that it is stored
                    // with the package.
                    String[] splitResults = groupInfo.remoteInfo.comboJsData.split(comboData);
                    for (int index = 0; index < splitResults.length; index++) {
                        int dataIndex = groupInfo.remoteInfo.remoteInfoIndex.get(index).intValue();
                        Package.Info info = groupInfo.depInfos.get(dataIndex);
                        info.code = splitResults[index].trim();

                        JSONObject item = new JSONObject();
                        try {
                            item.put("name", info.name);
                            item.put("version", info.version);
                            item.put("code", info.code);
                            jsArray.put(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // updatedMods is added only when at least one module carried code, so readers must
            // treat it as optional.
            if (jsArray.length() > 0) {
                result.put("updatedMods", jsArray);
            }

            //缓存最新的Service源码信息，以备下次使用。
            if (updateInfo.size() > 0) {
                CacheStore.getInstance().cachePackages(updateInfo);
            }
        }

        //jsservice module version info
        JSONObject modsObj = new JSONObject();
        for (Map.Entry<String, String> item : mods.entrySet()) {
            try {
                modsObj.put(item.getKey(), item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        result.put("mods", modsObj);


        // Replacing the owner's map lets getCachedServiceMods return the merged versions without
        // reading CacheStore.
        owner.jsServiceMods = mods;
        if (!owner.jsServiceMods.isEmpty()) {
            CacheStore.getInstance().cacheJsServiceModsMap("jsServiceModsMap", owner.jsServiceMods);
        }
        return result;
    }
}
