/*
 * Request for the full operation banner list; both flags are false, and it carries client version,
 * client type and an area type string.
 */
package com.taobao.ju.android.common.model.operatinbanners.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 获取运营位列表
 * 
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.resource.banner.all";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public int clientVersion;
    public int clientType;
    public String areaType;


}
