/*
 * Loads a bundled JSON asset once into a static map from module name to OreoModuleDO, with each
 * entry tagged env "assetFile". doLoadModule reads the whole asset as text, protects "+" from URL
 * decoding, parses the "tempMap" object and URL-decodes each entry's "tempData". The result is
 * kept in assetsCache, so a later call returns that same map.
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

public class AssetsFileCache {

    public static Map<String, OreoModuleDO> assetsCache = null;


    /**
     * 加载assets中的模块文件。
     * ** 此函数是阻塞调用 **
     */
    public static Map<String, OreoModuleDO> doLoadModule() {
        // Any non-null map counts as loaded. This includes the empty map left by a failed read or
        // parse, so a failure is never retried.
        if (assetsCache != null) {
            return assetsCache;
        }

        Context ctx = OreoGlobal.getContext();
        // Without a context this returns a fresh empty map and leaves assetsCache null, so a later
        // call can still load.
        if (ctx == null) {
            return new HashMap<String, OreoModuleDO>();
        }
        // Assigned before reading so that every failure path below returns, and keeps, an empty
        // map.
        assetsCache = new HashMap<String, OreoModuleDO>();

        InputStream ins = null;
        InputStreamReader insReader = null;
        StringBuilder builder = new StringBuilder(16*1024);
        try {
            ins = ctx.getAssets().open("oreo_assets_module_cache.json");
            insReader = new InputStreamReader(ins);
            char[] buffer = new char[4096];
            int readCnt = 0;
            while((readCnt = insReader.read(buffer)) > 0){
                builder.append(buffer, 0, readCnt);
            }
        } catch (Exception e) {
            OreoLog.e("AssetsFileCache", "Load oreo_assets_module_cache.json exception: " + e.getMessage());
            return assetsCache;
        } finally {
            if (insReader != null) {
                try {insReader.close();}catch (IOException e){}
            }
            if(ins != null) {
                try {ins.close();}catch (IOException e){}
            }
        }

        if (builder.length() == 0) {
            return assetsCache;
        }
        try {
            // URLDecoder turns "+" into a space, so a literal plus is encoded first: "a+b" becomes
            // "a%2Bb" and decodes back to "a+b".
            String strData = builder.toString().replace("+", "%2B");
            JSONObject mainJson = new JSONObject(strData);
            JSONObject itemsJson = mainJson.getJSONObject("tempMap");
            // The value is discarded, but getString throws if "buildTime" is missing, which sends
            // the whole file to the catch and leaves the empty map.
            mainJson.getString("buildTime");

            // Entries are collected in a separate map and published only after all succeed, so one
            // bad entry leaves the empty map rather than a partial one.
            Map<String, OreoModuleDO> allModuleMap = new HashMap<String, OreoModuleDO>();

            Iterator<String> moduleNameIt = itemsJson.keys();
            while(moduleNameIt.hasNext()) {
                String name = moduleNameIt.next();

                JSONObject item = itemsJson.getJSONObject(name);
                long lastModifyTime = item.getLong("lastModifyTime");
                String tempData = item.getString("tempData");

                tempData = URLDecoder.decode(tempData, "UTF-8");

                OreoModuleDO goal = new OreoModuleDO();
                goal.moduleName = name;
                goal.moduleData = tempData;
                goal.lastModifyTime = lastModifyTime;
                goal.env = "assetFile";

                allModuleMap.put(name, goal);
            }

            assetsCache = allModuleMap;
            return assetsCache;

        } catch (Exception e) {
            OreoLog.e("AssetsFileCache", "Transfrom json exception: " + e.getMessage());
        }

        return assetsCache;
    }

}
