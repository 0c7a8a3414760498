/*
 * Request for the user's collection filtered by queryType, with the session and ecode flags set
 * and fetchForecast true by default.
 */
package com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.user.collection.all";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public int queryType;// 收藏类型
    public boolean fetchForecast = true;// 是否获取即将上线的商品
}
