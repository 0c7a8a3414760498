package com.taobao.ju.android.atmosphere.net;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class AtmosphereRequest extends BaseNetRequest {

    public String API_NAME = "mtop.ju.atmosphere.get.by.limit";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

    public String uri;//当前页面

    public String bizId = "1";

    /**
     * Number of entries to fetch. BuyingListRequester overwrites this default of 10 on every
     * request.
     */
    public int n = 10;//获取条数

    public long timestamp = 0 ;
}
