/*
 * In-memory map of namespace configs, keyed by a prefix of the form oconfig_{appkey}_{env}_ plus
 * the namespace name, and backed by files under /orange_config_content through ObjectStore.
 * loadLocalConfig restores the configs listed in an index, keeps only valid ones and notifies
 * listeners with the from-cache flag set. persistentConfig writes one valid config back to disk.
 * Lookups take the bare namespace and add the prefix themselves, so cacheConfig must be given the
 * already-prefixed key.
 */
package com.taobao.orange.cache;

import android.content.Context;

import com.taobao.orange.ConfigCenter;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.ObjectStore;
import com.taobao.orange.util.OLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Namespace 配置缓存
 */
public class ConfigCache {

    /**
     * ConcurrentHashMap allows concurrent reads and writes, and it throws NullPointerException for
     * a null key or config.
     */
    private Map<String, ConfigDO> configs = new ConcurrentHashMap<>();

    public void cacheConfig(String appkey, ConfigDO nsConfig) {
        OLog.i("ConfigCache", "cacheConfig", "key", appkey);
        configs.put(appkey, nsConfig);
    }

    /**
     * With appkey A and env description E, namespace ns is looked up under the key oconfig_A_E_ns.
     */
    public ConfigDO getConfigDO(String namespace) {
        return configs.get(getConfigPrefix() + namespace);
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes affect the cache.
     */
    public Map<String, ConfigDO> getConfigMap() {
        return configs;
    }

    public void persistentConfig(String appkeyWithPrefix, ConfigDO nsConfig) {
        if (nsConfig != null && nsConfig.isValid()) {
            GlobalOrange.getContext();
            // The file name is the same prefixed key used in the map, which is what lets
            // loadLocalConfig find it again by namespace name.
            ObjectStore.persistentObject(nsConfig, "/orange_config_content", appkeyWithPrefix);
            OLog.i("ConfigCache", "persistentConfig", "namespace", nsConfig.name);
        } else {
            OLog.e("ConfigCache", "persistentConfig invalid " + (nsConfig == null ? null : nsConfig.toString()));
        }
    }

    public static String getConfigPrefix() {
        //oconfig_{appkey}_{env}_
        StringBuilder buffer = new StringBuilder();
        buffer.append("oconfig_").append(GlobalOrange.getInstance().getAppkey()).append("_").append(GlobalOrange.getInstance().getEnv().getDes()).append("_");
        return buffer.toString();
    }

    public void loadLocalConfig(IndexDO index) {
        try {
            // A missing index or one with no namespaces means there is nothing to restore, and the
            // map is left unchanged.
            if (index == null || index.mergedNamespaces == null || index.mergedNamespaces.isEmpty()) {
                OLog.i("ConfigCache", "no local config");
                return;
            }
            String prefix = ConfigCache.getConfigPrefix();
            for (NameSpaceDO namespaceDO : index.mergedNamespaces) {
                if (namespaceDO != null) {
                    String appkeyWithPrefix = prefix + namespaceDO.name;
                    // A namespace with no stored file yields null and is skipped silently.
                    ConfigDO config = (ConfigDO) ObjectStore.restoreObject("/orange_config_content", appkeyWithPrefix);
                    if (config != null) {
                        if (config.isValid()) {
                            configs.put(appkeyWithPrefix, config);
                            // Listeners are notified once for each restored valid config, flagged
                            // as coming from cache.
                            ConfigCenter.getInstance().notifyListeners(config.name, true);
                        } else {
                            OLog.e("ConfigCache", "loadLocalConfig config invalid", "config", config.toString());
                        }
                    }
                }
            }
            if (OLog.isPrintLog(OLog.Level.I)) {
                OLog.i("ConfigCache", "loadLocalConfig " + configs.toString());
            }
        } catch (Exception e) {
            OLog.e("ConfigCache", "");
            com.alibaba.mtl.appmonitor.a.b.commit("private_orange", "ORANGE_EXCEPTION", "loadLocalConfig"+e.toString(), 0.0);
        }
    }

    public void cleanConfig(Context context) {
        try {
            OLog.i("ConfigCache", "cleanConfig");
            // Memory is cleared before the files, so lookups miss from this point even if deleting
            // the files fails.
            configs.clear();
            ConfigCache.cleanLocalConfig(context);
        } catch (Exception e) {
            OLog.e("ConfigCache", "cleanLocalConfig", e);
            com.alibaba.mtl.appmonitor.a.b.commit("private_orange", "ORANGE_EXCEPTION", "cleanConfig"+e.toString(), 0.0);
        }
    }

    /**
     * Static so that IndexCache can delete the stored configs when its local index is invalid,
     * without needing a ConfigCache instance.
     */
    public static void cleanLocalConfig(Context context) {
        try {
            OLog.i("ConfigCache", "cleanLocalConfig");
            ObjectStore.clearCacheFile("/orange_config_content");
        } catch (Exception e) {
            OLog.e("ConfigCache", "cleanLocalConfig", e);
            com.alibaba.mtl.appmonitor.a.b.commit("private_orange", "ORANGE_EXCEPTION", "cleanLocalConfig"+e.toString(), 0.0);
        }
    }

    /**
     * 获取配置
     *
     * @param namespace
     * @return
     */
    public String getConfig(String namespace, String key) {
        ConfigDO config = getConfigDO(namespace);
        // Returns null for a missing config, an invalid config, or a key absent from its content.
        return (config != null && config.isValid()) ? config.content.get(key) : null;
    }

    /**
     * 获取配置
     *
     * @param namespace
     * @return
     */
    public Map<String, String> getConfig(String namespace) {
        ConfigDO config = getConfigDO(namespace);
        // Hands back the config's own content map, not a copy.
        return (config != null && config.isValid()) ? config.content : null;
    }
}
