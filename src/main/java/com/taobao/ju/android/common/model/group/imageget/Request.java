/*
 * Request parameters for the group image-get call, naming the group by juId and the item by
 * itemId; its flags mark it as needing a session and ecode.
 */
package com.taobao.ju.android.common.model.group.imageget;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 团进入
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.group.imageget";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * 聚划算团id
     */
    public long juId;

    /**
     * 聚划算流水id
     */
    public long itemId;
}
