/*
 * Recommendation query with a fixed app value and a JSON param string.
 */
package com.taobao.ju.android.common.model.recommend.items;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.recommend.items.vo";

    public String VERSION = "1.0";

    public String app = "juApp";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;

    /**
     * Defaults to page 2 with 4 items; the keys match the currentPage and pageSize fields of
     * RecommendRequestData.
     */
    public String param = "{\"currentPage\":\"2\", \"pageSize\":\"4\"}";

}
