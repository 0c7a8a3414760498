package anetwork.network.cache;

import com.taobao.verify.Verifier;

/**
 * Store of RpcCache entries grouped by block name. A block can be cleared as a whole or one key at
 * a time.
 */
public interface Cache {
    public static Class<?> _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

    /**
     * get rpc cache by cacheKey & cacheBlockName.
     */
    public RpcCache get(String cacheKey, String cacheBlockName);

    /**
     * put or update rpc cache by cacheKey & cacheBlockName
     */
    public boolean put(String cacheKey, String cacheBlockName, RpcCache cache);

    /**
     * clear all values in this cacheBlockName
     */
    public boolean remove(String cacheBlockName);

    /**
     * clear and uninstall this cacheBlockName
     */
    public boolean uninstall(String cacheBlockName);

    /**
     * clear item in this cacheBlockName&cacheKey
     */
    public boolean remove(String cacheBlockName, String cacheKey);
}
