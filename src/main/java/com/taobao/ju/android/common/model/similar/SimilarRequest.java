/*
 * Request model for the recommended-items call; param is a JSON string whose default asks for 20
 * items with an empty itemId until a caller replaces it.
 */
package com.taobao.ju.android.common.model.similar;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class SimilarRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.recommend.items.vo";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String app = "wlCartAssoRec";
    public String param = "{\"count\":\"20\", \"itemId\":\"\"}";
}
