/*
 * Holds mtop cache settings in one lazily created shared instance: per-API cache entries keyed by
 * the string StringUtils.concatStr2LowerCase builds from api and version, and block configurations
 * keyed by block name. Lookups and additions ignore blank keys, and additions also ignore null
 * values. setCacheBlockConfig leaves both tables alone; it pushes a block setting into the global
 * cache from SDKConfig, and only when that cache supports block configuration.
 */
package mtopsdk.mtop.cache.config;

import anetwork.network.cache.Cache;
import anetwork.network.cache.CacheBlockConfig;
import anetwork.network.cache.CacheBlockConfigurable;

import com.taobao.verify.Verifier;

import java.util.Hashtable;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.cache.domain.ApiCacheBlockConfig;
import mtopsdk.mtop.cache.domain.ApiCacheBlockDo;
import mtopsdk.mtop.cache.domain.ApiCacheDo;
import mtopsdk.mtop.global.SDKConfig;

/**
 * mtop sdk caching configuration information
 * 
 */
public class CacheConfigManager {
    private static final String TAG = "mtopsdk.CacheConfigManager";
    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile CacheConfigManager instance = null;

    /**
     * This cache on a api collections
     */
    private Hashtable<String, ApiCacheDo> apiCacheGroup;

    /**
     * OK cache configuration list
     */
    private Hashtable<String, ApiCacheBlockConfig> apiCacheBlockConfigGroup;

    /**
     * Constructors
     */
    private CacheConfigManager() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        apiCacheGroup = new Hashtable<String, ApiCacheDo>();
        apiCacheBlockConfigGroup = new Hashtable<String, ApiCacheBlockConfig>();
    }

    public static CacheConfigManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (CacheConfigManager.class) {
                if (instance == null) {
                    instance = new CacheConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * According to keys to obtain the Api to cache the information
     * 
     * @param key
     * @return
     */
    public ApiCacheDo getApiCacheDoByKey(String key) {
        // A blank key returns null without a lookup; Hashtable.get would throw on a null key.
        if (StringUtils.isBlank(key))
            return null;

        return apiCacheGroup.get(key);
    }

    /**
     * From the api and the version to get to cache information
     * 
     * @param api
     * @param version
     * @return
     */
    public ApiCacheDo getApiCacheDoByApiInfo(String api, String version) {
        // If either part is blank the method returns null, so no partial key is ever built.
        if (StringUtils.isBlank(api) || StringUtils.isBlank(version))
            return null;

        // Entries added through addApiCacheDoToGroup must use this same key form, or this lookup
        // misses them.
        String key = StringUtils.concatStr2LowerCase(api, version);
        return getApiCacheDoByKey(key);
    }

    /**
     * According to blockname caching configuration information obtained
     * aboutblockSize,compress,encrypt,removable
     * 
     * @param blockName
     * @return
     */
    public ApiCacheBlockConfig getApiCacheBlockConfigByBlockName(String blockName) {
        if (StringUtils.isBlank(blockName))
            return null;

        return apiCacheBlockConfigGroup.get(blockName);
    }

    public void addApiCacheBlockConfigToGroup(String blockName, ApiCacheBlockConfig apiCacheBlockConfig) {
        // A blank name or a null config is dropped silently, which also keeps Hashtable from
        // throwing on null keys or values.
        if ((!StringUtils.isBlank(blockName)) && (apiCacheBlockConfig != null)) {
            apiCacheBlockConfigGroup.put(blockName, apiCacheBlockConfig);
        }
    }

    public void addApiCacheDoToGroup(String key, ApiCacheDo apiCacheDo) {
        if ((!StringUtils.isBlank(key)) && (apiCacheDo != null)) {
            // Same rule as for block configs: a blank key or a null entry is ignored, and an
            // existing key is overwritten.
            apiCacheGroup.put(key, apiCacheDo);
        }
    }

    /**
     * Set cache configuration
     * 
     * @param apiCacheBlockDo
     */
    public void setCacheBlockConfig(ApiCacheBlockDo apiCacheBlockDo) {
        // Without a block name there is nothing to configure, so the method returns early.
        if (apiCacheBlockDo == null || StringUtils.isBlank(apiCacheBlockDo.blockName)) {
            return;
        }
        
        Cache cache = SDKConfig.getInstance().getGlobalCacheImpl();
        // Other cache implementations cannot take block settings, so the request is silently
        // dropped for them; a null cache also fails this instanceof test.
        if (cache instanceof CacheBlockConfigurable) {
            CacheBlockConfig cacheBlockConfig = new CacheBlockConfig(apiCacheBlockDo.blockName,
                apiCacheBlockDo.blockSize, apiCacheBlockDo.isCompress, apiCacheBlockDo.isEncrypt,
                apiCacheBlockDo.isRemovable);
            ((CacheBlockConfigurable) cache).setCacheBlockConfig(cacheBlockConfig);
        }
    }
}
