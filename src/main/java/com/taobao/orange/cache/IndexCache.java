/*
 * Holds the current index, which lists namespaces together with version strings and a CDN host;
 * access is mostly guarded by the object's lock. loadLocalIndex restores the index from
 * /orange_config, and cacheIndex replaces it and persists it, saving the version strings in the
 * mtop config store. Each time the index is set, updateXcmdHeader pushes the app and version index
 * versions into MtopSetting as a query string. A missing or invalid local index wipes both the
 * index file and the stored namespace configs.
 */
package com.taobao.orange.cache;

import android.text.TextUtils;

import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.ObjectStore;
import com.taobao.orange.util.OLog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.ConfigStoreManager;
import mtopsdk.mtop.intf.MtopSetting;

public class IndexCache {

    private IndexDO index = new IndexDO();

    public IndexCache() {
        // Sets the header once at construction from the initial empty index.
        updateXcmdHeader();
    }

    /**
     * 设置index
     *
     * @param indexDO
     */
    public void cacheIndex(IndexDO indexDO) {
        // Replacement, persistence and the header update happen under the lock, so synchronized
        // readers wait until the new index has been written out.
        synchronized (this) {
            this.index = indexDO;
            persistIndex();
        }
        OLog.i("IndexCache", "cacheIndex index");
    }

    /**
     * 根据namespace获取NameSpaceDO
     *
     * @param namespace
     * @return
     */
    public NameSpaceDO getNameSpace(String namespace) {
        if (TextUtils.isEmpty(namespace)) return null;
        synchronized (this) {
            // Linear scan. If names repeat, the first matching namespace is returned.
            if (!index.mergedNamespaces.isEmpty()) {
                for (NameSpaceDO namespaceDO : index.mergedNamespaces) {
                    if (namespace.equals(namespaceDO.name)) {
                        return namespaceDO;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取需要预加载的namespace
     *
     * @return
     */
    public List<NameSpaceDO> getHighLevelNameSpaces() {
        List<NameSpaceDO> namespaces = new ArrayList<>();
        synchronized (this) {
            if (!index.mergedNamespaces.isEmpty()) {
                for (NameSpaceDO nameSpaceDO : index.mergedNamespaces) {
                    // Only namespaces whose loadLevel is exactly HIGH are collected. Each call
                    // returns a new list, which is empty when none match.
                    if ("HIGH".equals(nameSpaceDO.loadLevel)) {
                        namespaces.add(nameSpaceDO);
                    }
                }
            }
        }
        OLog.i("IndexCache", "getHighLevelNameSpaces " + namespaces.toString());
        return namespaces;
    }

    /**
     * 初始化index
     */
    public void loadLocalIndex() {
        IndexDO localIndex = null;
        Object indexObj = ObjectStore.restoreObject("/orange_config", getIndexFileName());
        if (indexObj != null) {
            localIndex = (IndexDO) indexObj;
            if (OLog.isPrintLog(OLog.Level.I))
                OLog.i("IndexCache", "loadLocalIndex " + localIndex.toString());
        } else {
            OLog.i("IndexCache", "loadLocalIndex null");
        }
        // A missing file and an index that fails isValid lead to the same reset, which also
        // deletes the configs stored for namespaces.
        if (localIndex == null || !localIndex.isValid()) {
            OLog.i("IndexCache", "loadLocalIndex invalid");
            clearIndexCache();
            // 清除本地namespace中配置
            ConfigCache.cleanLocalConfig(GlobalOrange.getContext());
        } else {
            synchronized (this) {
                this.index = localIndex;
            }
            // The header is updated outside the lock, because its version getters take the lock
            // themselves.
            updateXcmdHeader();
        }
    }

    public void clearIndexCache() {
        OLog.i("IndexCache", "clearIndexCache");
        // Resets to an empty index and refreshes the header before deleting the stored file.
        index = new IndexDO();
        updateXcmdHeader();
        ObjectStore.clearCacheFile("/orange_config");
    }

    /**
     * 保存索引版本
     * @param appIndexVersion
     * @param versionIndexVersion
     */
    public static void saveIndexVersion(String appIndexVersion, String versionIndexVersion) {
        // Null or empty versions are not saved, so any previously stored value stays. persistIndex
        // passes the getter results, which are "0" rather than null, so from there both versions
        // are always written.
        if (!TextUtils.isEmpty(appIndexVersion)) {
            ConfigStoreManager.getInstance().saveConfigItem(GlobalOrange.getContext(),
                    "orange_config", null, "oconfig_app_index_v", appIndexVersion);
        }
        if (!TextUtils.isEmpty(versionIndexVersion)) {
            ConfigStoreManager.getInstance().saveConfigItem(GlobalOrange.getContext(),
                    "orange_config", null, "oconfig_version_index_v", versionIndexVersion);
        }
    }

    public synchronized String getAppIndexVersion() {
        // A null version is reported as "0", which also shows up in the header.
        return index.appIndexVersion == null ? "0" : index.appIndexVersion;
    }

    public synchronized String getVersionIndexVersion() {
        return index.versionIndexVersion == null ? "0" : index.versionIndexVersion;
    }

    public synchronized IndexDO getIndex() {
        return index;
    }

    public synchronized String getCdnUrl() {
        return (index != null && index.isValid()) ? "https://" + index.cdn : null;
    }

    /**
     * 获取index文件在本地保存的path
     *
     * @return
     */
    public static String getIndexFileName() {
        // With appkey A and env description E the name is oindex_A_E. RetryRequestTask compares
        // against this name to tell index retries from namespace retries.
        StringBuilder buffer = new StringBuilder();
        // oindex_{appkey}_{env}
        buffer.append("oindex_").append(GlobalOrange.getInstance().getAppkey()).append("_").append(GlobalOrange.getInstance().getEnv().getDes());
        return buffer.toString();
    }

    /**
     * 持久化机制
     */
    private void persistIndex() {
        // Header, stored version strings and index file are updated in that order, all from the
        // index just assigned.
        updateXcmdHeader();
        saveIndexVersion(getAppIndexVersion(), getVersionIndexVersion());
        ObjectStore.persistentObject(index, "/orange_config", getIndexFileName());
    }

    private void updateXcmdHeader() {
        StringBuilder buffer = new StringBuilder();
        // Example: app index version 5 and version index version 7 give
        // clientAppIndexVersion=5&clientVersionIndexVersion=7, and null versions appear as 0.
        buffer.append("clientAppIndexVersion=").append(getAppIndexVersion()).append("&").append("clientVersionIndexVersion=").append(getVersionIndexVersion());
        String value = buffer.toString();
        OLog.i("IndexCache", "setXcmdHeader", "value", value);
        MtopSetting.setXOrangeQ(value);
    }
}
