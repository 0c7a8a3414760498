// Stand-in for WindVane's custom resource cache type (android.taobao.windvane.cache): answers a combo url's resources
// (its paths after "??") from a cache, or null.
package android.taobao.windvane.cache;

import java.io.InputStream;
import java.util.Map;

public interface WVCustomCacheHandler {
    InputStream loadRequest(String[] resources, String url, Map<String, String> params, Map<String, String> headers);
}
