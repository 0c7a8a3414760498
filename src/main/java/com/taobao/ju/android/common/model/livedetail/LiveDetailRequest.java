/*
 * Request for live video details by live id, creator id and type, on version 2.0 of the API, with
 * no session or ecode flagged.
 */
package com.taobao.ju.android.common.model.livedetail;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class LiveDetailRequest extends BaseNetRequest {
    public String API_NAME  = "mtop.guide.video.liveDetail";
    public String VERSION   = "2.0";
    
    public boolean NEED_ECODE  = false;
    public boolean NEED_SESSION  = false;
    
    public String liveId;
    public String creatorId;
    public String type;
    
}
