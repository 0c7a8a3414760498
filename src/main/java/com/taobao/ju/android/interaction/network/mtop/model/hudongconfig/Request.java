/*
 * Parameters for mtop.ju.hudong.getConfig version 2.0, sent without ecode or session. gameType
 * stays at 3 because getHudongConfig never sets it.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongconfig;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.hudong.getConfig";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;


    public int gameType = 3;
}
