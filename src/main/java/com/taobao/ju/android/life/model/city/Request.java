/*
 * City-list request with no parameters of its own; it names API mtop.ju.list.city.all at version
 * 1.0, with both flags false.
 */
package com.taobao.ju.android.life.model.city;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 城市选择请求信息
 *
 */
public class Request extends BaseNetRequest {

    private String API_NAME = "mtop.ju.list.city.all";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    
}
