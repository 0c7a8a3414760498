/*
 * Loads one JSON config file from the app's assets at construction and indexes its modules by
 * name. The constructor reads the bytes, decodes them as UTF-8, parses them with fastjson into the
 * response type, and fills configModules from response.data.moduleList. getConfigByName then only
 * reads that map.
 */
package com.tmall.wireless.common.navigator.configcenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseDataModule;
import com.tmall.wireless.common.navigator.configcenter.network.TMFetchConfigResponseRuslt;
import com.tmall.wireless.common.util.FileUtil2;

import java.util.HashMap;

/**
 * 配置中心帮助类,提供getConfigByName(String name)
 * assert中配置文件的读取类
 */
public final class AssetConfigLoader {

    private TMFetchConfigResponseRuslt response;

    /**
     * Filled only by the constructor; a module whose name repeats replaces the earlier one.
     */
    private HashMap<String, TMFetchConfigResponseDataModule> configModules = new HashMap<String, TMFetchConfigResponseDataModule>();

    /**
     * 配置文件路径
     * @param app application
     * @param clientAssetFileName asset配置文件名
     */
    public AssetConfigLoader(Application app, String clientAssetFileName) {
        // Any read or parse failure is printed and leaves the map empty or partly filled, so
        // lookups return null instead of the constructor throwing.
        try {
            if (app != null) {
                byte[] data = FileUtil2.getAssertsFile(app.getApplicationContext(), clientAssetFileName, null);
                if (data != null) {
                    try {
                        String json_str = new String(data, "UTF-8");
                        if (!TextUtils.isEmpty(json_str)) {
                            response = JSON.parseObject(json_str, TMFetchConfigResponseRuslt.class);
                            for (TMFetchConfigResponseDataModule m : response.data.moduleList) {
                                configModules.put(m.name, m);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按名称获取配置模块
     * @param name
     * @return
     */
    public TMFetchConfigResponseDataModule getConfigByName(String name) {
        // Null or empty names return null without a map lookup.
        if (!TextUtils.isEmpty(name)) {
           return configModules.get(name);
        }
        return null;
    }
    
}
