/*
 * Request for all areas of a city by Chinese name, naming API mtop.ju.list.area.all at version
 * 1.0, with both flags false.
 */
package com.taobao.ju.android.life.model.area;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 城市下面区域的请求信息
 */
public class Request extends BaseNetRequest {

    public String cityNameCH;// 城市名称

    private String API_NAME = "mtop.ju.list.area.all";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    
}
