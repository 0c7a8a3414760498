/*
 * Request model for the resource-page call, whose public fields carry the API name, version and
 * flags; getCacheKey builds the key its responses are cached under.
 */
package com.taobao.ju.android.common.model.resource;

import com.taobao.ju.android.common.base.mtopWrapper.CachableRequest;
import com.taobao.ju.android.common.model.BaseNetRequest;

public class ResourcePageGetRequest extends BaseNetRequest implements CachableRequest {
    public String API_NAME = "mtop.ju.resource.page.get";
    public String extendParam = "";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String location;
    public String version = "1.0";

    @Override
    public String getCacheKey() {
        // Joined with no separator, so location "home" gives "home1.0"; a null location gives
        // "null1.0".
        return location + version;
    }
}
