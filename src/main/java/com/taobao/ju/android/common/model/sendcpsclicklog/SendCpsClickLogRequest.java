package com.taobao.ju.android.common.model.sendcpsclicklog;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class SendCpsClickLogRequest extends BaseNetRequest {
    /**API_NAME*/
    public String API_NAME = "mtop.wdcmunion.sendB2cCpsClickLog";
    /**VERSION*/
    public String VERSION = "1.0";
    /**是否加密*/
    public boolean NEED_ECODE = false;
    /**是否需要登录*/
    public boolean NEED_SESSION = true;
    /**b2cid*/
    public long b2cid = 0;
    // field name is sent as the request parameter name
    public String e = null;
    /**accept*/
    public String accept = null;
    /**referer*/
    public String referer = null;
    /**ext*/
    public String ext = null;

}
