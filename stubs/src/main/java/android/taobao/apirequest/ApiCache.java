// Stand-in for the old network SDK's answer cache (android.taobao.apirequest.ApiCache, in no part): keeps results by
// key in memory until their expiry time (seconds; 0 keeps them). Called members only.
package android.taobao.apirequest;

import java.util.HashMap;
import java.util.Map;

public class ApiCache {

    private static final ApiCache instance = new ApiCache();

    private final Map<String, Object[]> entries = new HashMap<String, Object[]>();

    public static ApiCache getInstance() {
        return instance;
    }

    public synchronized void setCacheData(String key, ApiResult result, int cachePolicy, int storagePolicy, int expireTime) {
        if (key == null || result == null) {
            return;
        }
        long until = expireTime > 0 ? System.currentTimeMillis() + expireTime * 1000L : Long.MAX_VALUE;
        entries.put(key, new Object[]{result, until});
    }

    public synchronized ApiResult getCacheData(String key) {
        Object[] e = entries.get(key);
        if (e == null) {
            return null;
        }
        if ((Long) e[1] < System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        return (ApiResult) e[0];
    }

    public synchronized void deleteCacheData(String key, int storagePolicy) {
        entries.remove(key);
    }
}
