/*
 * Cacheable request model for the resource-page API, sent without a session. Its cache key joins
 * location and version only, so "home" with version "1.0" gives "home1.0", and a null location
 * gives "null1.0".
 */
package api.mtop.ju.model.resource;

import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.base.mtopWrapper.CachableRequest;

public class ResourcePageGetRequest extends BaseNetRequest implements CachableRequest {
    private String API_NAME      = "mtop.ju.resource.page.get";
    private String VERSION       = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = false;

    public String location;
    public String version        = "1.0";

    @Override
    public String getCacheKey() {
        String key = location + version;
        return key;
    }
}
