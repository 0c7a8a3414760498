/*
 * Request parameters for fetching several item details in one call; ids is a single
 * comma-separated string, and neither session nor ecode is flagged.
 */
package com.taobao.ju.android.common.model.ju.detail.getbyids;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 拍卖详情获取接口，按ids批量获取
 */

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.item.get.by.ids.x";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * 聚划算ids，多个节点逗号分隔
     */
    public String ids;

}
