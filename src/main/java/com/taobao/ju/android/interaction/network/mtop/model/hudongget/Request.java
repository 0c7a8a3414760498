/*
 * Parameters for mtop.ju.hudong.get version 2.0. HudongBusiness overwrites gameType and authCode
 * from the key, while activityId stays at -1.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongget;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.hudong.get";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String authCode;
    public int gameType = 3;
    public long activityId = -1L;
}
