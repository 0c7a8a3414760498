/*
 * Request parameters for fetching one large-group item's details by its numeric itemId; neither
 * session nor ecode is flagged as needed.
 */
package com.taobao.ju.android.common.model.ju.detail.getbyitemid;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 大团获取详情
 */

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.detail.getByItemId";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * 聚划算item id
     */
    public long itemId;
}
