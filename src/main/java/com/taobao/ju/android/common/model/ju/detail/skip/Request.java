/*
 * Request parameters for the activity-list jump call at version 2.0, flagged as needing a session
 * but no ecode; the constructor takes the juId string.
 */
package com.taobao.ju.android.common.model.ju.detail.skip;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 【聚集算】跳转活动列表接口
 */

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.detail.skip";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    /**
     * 未中奖聚集算id
     */
    public String juId;

    public Request(String juId) {
        this.juId = juId;
    }
}
