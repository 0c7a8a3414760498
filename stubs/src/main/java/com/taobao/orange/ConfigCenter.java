// Stand-in for the remote config SDK's core com.taobao.orange.ConfigCenter: keeps the index and the namespace configs
// that the SDK's held caches and requests load (from the server stand-in), answers reads from them and tells the
// listeners of a namespace when its config arrives.
package com.taobao.orange;

import android.content.Context;

import com.taobao.orange.aidl.ParcelableConfigListener;
import com.taobao.orange.aidl.ParcelableConfigListenerV1;
import com.taobao.orange.cache.ConfigCache;
import com.taobao.orange.cache.IndexCache;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.request.ConfigRequest;
import com.taobao.orange.request.IndexRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigCenter {

    private static final ConfigCenter instance = new ConfigCenter();

    /** Namespaces asked for before the index was loaded: loaded once it is. */
    public static Set<String> mPushConfigSet = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    IndexCache mIndexCache;
    ConfigCache mConfigCache = new ConfigCache();
    volatile boolean mFirstLoadIndex = true;
    final Map<String, ParcelableConfigListener> mListeners = new ConcurrentHashMap<>();
    final Map<String, ParcelableConfigListenerV1> mListenersV1 = new ConcurrentHashMap<>();
    private final Set<String> mFailRequests = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Set<String> mLoading = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static ConfigCenter getInstance() {
        return instance;
    }

    /** Restores the stored index and configs, then asks the server for the index and the high-level configs. */
    public synchronized void init(Context context) {
        GlobalOrange.setContext(context);
        if (mIndexCache == null) {
            mIndexCache = new IndexCache();
        }
        mFirstLoadIndex = true;
        OThreadPoolExecutorFactory.execute(new ConfigLoadTask(this));
    }

    public void clearCache() {
        if (mIndexCache != null) {
            mIndexCache.clearIndexCache();
        }
        mConfigCache.cleanConfig(GlobalOrange.getContext());
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        String value = mConfigCache.getConfig(namespace, key);
        if (value == null) {
            loadLater(namespace);
            return defaultValue;
        }
        return value;
    }

    public Map<String, String> getConfigs(String namespace) {
        Map<String, String> configs = mConfigCache.getConfig(namespace);
        if (configs == null) {
            loadLater(namespace);
        }
        return configs;
    }

    public void registerListener(String[] namespaces, ParcelableConfigListener listener) {
        for (String namespace : namespaces) {
            mListeners.put(namespace, listener);
            loadLater(namespace);
        }
    }

    public void registerListener(String[] namespaces, ParcelableConfigListenerV1 listener) {
        for (String namespace : namespaces) {
            mListenersV1.put(namespace, listener);
            loadLater(namespace);
        }
    }

    public void unregisterListener(String[] namespaces) {
        for (String namespace : namespaces) {
            mListeners.remove(namespace);
            mListenersV1.remove(namespace);
        }
    }

    /** Back in the foreground: the index is asked again, and namespaces whose version changed are reloaded. */
    public void enterForeground() {
        GlobalOrange.getInstance().setBackground(false);
        if (mIndexCache != null) {
            OThreadPoolExecutorFactory.execute(new Runnable() {
                @Override
                public void run() {
                    loadIndexMtopApi();
                    retryFailRequests();
                }
            });
        }
    }

    public void enterBackground() {
        GlobalOrange.getInstance().setBackground(true);
    }

    public void addFail(String namespace) {
        mFailRequests.add(namespace);
    }

    public void retryFailRequests() {
        for (String namespace : new ArrayList<>(mFailRequests)) {
            mFailRequests.remove(namespace);
            OThreadPoolExecutorFactory.execute(new RetryRequestTask(this, namespace));
        }
    }

    public void notifyListeners(String namespace, boolean isFromCache) {
        OThreadPoolExecutorFactory.execute(new ListenerNotifyTask(this, namespace, isFromCache));
    }

    /** Asks the server for the index; namespaces already read or listened to are reloaded where their version changed. */
    public void loadIndexMtopApi() {
        IndexRequest request = new IndexRequest(mIndexCache.getAppIndexVersion(), mIndexCache.getVersionIndexVersion());
        IndexDO index = request.syncRequest();
        if (!request.isSuccess() || index == null || !index.isValid()) {
            addFail(IndexCache.getIndexFileName());
            return;
        }
        mIndexCache.cacheIndex(index);
        List<NameSpaceDO> wanted = new ArrayList<>();
        for (NameSpaceDO nameSpace : index.mergedNamespaces) {
            if (mConfigCache.getConfigDO(nameSpace.name) != null || mListeners.containsKey(nameSpace.name)
                    || mListenersV1.containsKey(nameSpace.name) || mPushConfigSet.remove(nameSpace.name)) {
                wanted.add(nameSpace);
            }
        }
        loadConfigs(wanted);
    }

    /** Each entry is a namespace's name or its index entry. */
    public void loadConfigs(List<?> namespaces) {
        for (Object namespace : namespaces) {
            if (namespace instanceof NameSpaceDO) {
                loadConfig((NameSpaceDO) namespace);
            } else {
                loadConfig((String) namespace);
            }
        }
    }

    public void loadConfig(String namespace) {
        new ConfigLoadTask2(this, namespace).run();
    }

    public void loadConfig(NameSpaceDO nameSpace) {
        try {
            request(nameSpace);
        } finally {
            mLoading.remove(nameSpace.name);
        }
    }

    private void request(NameSpaceDO nameSpace) {
        ConfigDO cached = mConfigCache.getConfigDO(nameSpace.name);
        if (cached != null && nameSpace.version != null && nameSpace.version.equals(cached.version)) {
            return;
        }
        ConfigRequest request = new ConfigRequest(nameSpace.name, nameSpace.version);
        ConfigDO config = request.syncRequest();
        if (!request.isSuccess() || config == null || !config.isValid()) {
            addFail(nameSpace.name);
            return;
        }
        String key = ConfigCache.getConfigPrefix() + config.name;
        mConfigCache.cacheConfig(key, config);
        mConfigCache.persistentConfig(key, config);
        notifyListeners(config.name, false);
    }

    /** A namespace not held yet: loaded on a pool thread when the index names it, else once the index arrives. */
    private void loadLater(final String namespace) {
        if (namespace == null || mConfigCache.getConfigDO(namespace) != null) {
            return;
        }
        if (mIndexCache == null || mIndexCache.getNameSpace(namespace) == null) {
            mPushConfigSet.add(namespace);
            return;
        }
        if (!mLoading.add(namespace)) {
            return;
        }
        OThreadPoolExecutorFactory.execute(new ConfigLoadTask2(this, namespace));
    }
}
