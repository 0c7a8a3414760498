// Stand-in for anetwork's configurable-cache type (anetwork.network.cache): a cache that takes a block's settings.
package anetwork.network.cache;

public interface CacheBlockConfigurable {
    void setCacheBlockConfig(CacheBlockConfig config);
}
