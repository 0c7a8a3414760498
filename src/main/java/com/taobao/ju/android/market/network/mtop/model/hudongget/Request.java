/*
 * Request for the hudong get API; activityId starts at -1 and gameType at 3, while authCode stays
 * null unless it is set.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongget;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * mtopsdk 请求类
 *
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.hudong.get";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public long activityId = -1;
    public int gameType = 3;
    public String authCode;
}
