/*
 * Loads the module templates bundled in the app asset oreo_assets_module_cache.json into a static
 * map keyed by module name, built at most once and then shared by every caller. doLoadModule reads
 * the whole asset into a string and parses it as JSON holding a tempMap object of per-module
 * entries. It URL-decodes each entry's tempData and wraps it in an OreoModuleDO tagged with env
 * "assetFile". If reading or parsing fails, the static field keeps the empty map set before the
 * read, so later calls return that empty map and don't read the asset again.
 */
package com.tmall.oreo.cache;

import android.content.Context;

import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.model.OreoModuleDO;
import com.tmall.oreo.util.OreoLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AssetsCacheLoader {

    /**
     * Stays null until the first call that finds a context; from then on every call returns this
     * instance without touching the asset.
     */
    public static Map<String, OreoModuleDO> assetsCache = null;

    public static Map<String, OreoModuleDO> doLoadModule() {
        if (null != assetsCache) {
            return assetsCache;
        } else {
            Context context = OreoGlobal.getContext();
            if (context == null) {
                // no context yet: hand out an empty map without caching it, so a later call can retry
                return new HashMap<String, OreoModuleDO>();
            } else {
                // Set before reading, so an IO or parse failure still leaves a non-null empty map
                // that ends all later loads.
                assetsCache = new HashMap<String, OreoModuleDO>();
                StringBuilder builder = new StringBuilder(16384);

                InputStream is = null;
                InputStreamReader isr = null;
                int count = 0;

                try {
                    is = context.getAssets().open("oreo_assets_module_cache.json");
                    isr = new InputStreamReader(is);
                    char[] buff = new char[4096];

                    // read() returns -1 at end of stream, so the loop stops on any non-positive
                    // count.
                    while ((count = isr.read(buff)) > 0) {
                        builder.append(buff, 0, count);
                    }
                } catch (Exception e) {
                    OreoLog.error("AssetsFileCache", "Load oreo_assets_module_cache.json exception: " + e.getMessage());
                    return assetsCache;
                } finally {
                    if (isr != null) {
                        try {
                            isr.close();
                        } catch (IOException e) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                }

                if (builder.length() == 0) {
                    return assetsCache;
                } else {
                    try {
                        // Escaping each literal '+' as %2B before parsing stops URLDecoder from
                        // turning it into a space: "a+b" becomes "a%2Bb" and decodes back to
                        // "a+b".
                        String fileString = builder.toString().replace("+", "%2B");
                        JSONObject jsonObject = new JSONObject(fileString);
                        JSONObject templateJson = jsonObject.getJSONObject("tempMap");
                        // getString throws when buildTime is missing, so a file without it ends in
                        // the catch and leaves the empty map.
                        jsonObject.getString("buildTime");
                        // Entries collect in a local map that is published only after all of them
                        // parse, so a failure partway never exposes a partly filled cache.
                        Map<String, OreoModuleDO> tempMap = new HashMap<String, OreoModuleDO>();
                        Iterator<String> iterator = templateJson.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            JSONObject jtemp = templateJson.getJSONObject(key);
                            // getLong and getString throw when the field is missing, which aborts
                            // the whole load instead of skipping that one module.
                            long createTime = jtemp.getLong("lastModifyTime");
                            String tempData = URLDecoder.decode(jtemp.getString("tempData"), "UTF-8");

                            OreoModuleDO oreoOreoModuleDO = new OreoModuleDO();
                            oreoOreoModuleDO.moduleName = key;
                            oreoOreoModuleDO.moduleData = tempData;
                            oreoOreoModuleDO.lastModifyTime = createTime;
                            oreoOreoModuleDO.env = "assetFile";
                            tempMap.put(key, oreoOreoModuleDO);
                        }

                        assetsCache = tempMap;
                    } catch (Exception e) {
                        OreoLog.error("AssetsFileCache", "Transfrom json exception: " + e.getMessage());
                    }

                    return assetsCache;
                }
            }
        }
    }
}
