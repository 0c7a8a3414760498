/*
 * Request for the config API: its name, version and flags are instance fields, and gameType
 * defaults to 3.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongconfig;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * mtopsdk 请求类
 *
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.hudong.getConfig";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public int gameType = 3;
}
