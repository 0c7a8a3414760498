/*
 * Request parameters for claiming a coupon, with both ids held as strings and the flags marking
 * the call as needing a session and ecode.
 */
package com.taobao.ju.android.common.model.ju.coupon.apply;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 聚划算领取优惠券接口
 */

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.coupon.apply";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * 集分宝模式时为集分宝活动id
     */
    public String juId;
    /**
     * 长链接特殊字段
     */
    public String sid;

    /**
     * With no default constructor, every instance must be built with both values; either may be
     * passed as null.
     */
    public Request(String juId, String sid) {
        this.juId = juId;
        this.sid = sid;
    }
}
