// Stand-in for the mtop client's cache manager (mtopsdk.mtop.cache): the client stand-in keeps no cache; a block is
// named by its API and version.
package mtopsdk.mtop.cache;

public class CacheManagerImpl {

    public CacheManagerImpl(Object cache) {
    }

    public String getBlockName(String apiName, String version) {
        return apiName + "_" + version;
    }
}
