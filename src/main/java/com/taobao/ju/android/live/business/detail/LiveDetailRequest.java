/*
 * Parameters for version 2.0 of the live-detail call. LiveDetailBusiness sets liveId and creatorId
 * but does not set type.
 */
package com.taobao.ju.android.live.business.detail;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class LiveDetailRequest extends BaseNetRequest {

    /**
     * 直播id
     */
    public String liveId;

    /**
     * 创建者id
     */
    public String creatorId;


    public String type;


    public String API_NAME = "mtop.guide.video.liveDetail";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
