/*
 * Request object for the recommend API. AddCartMatchWidget sets appId, and sets params to a JSON
 * string of user_id and itemId, before sending it.
 */
package com.tmall.wireless.module.search.dapei.widget;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TMSearchRecommendRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.relationrecommend.WirelessRecommend.recommend";

    public String VERSION = "2.0";

    // 是否需要ecode
    public boolean NEED_ECODE = false;

    //是否需要session
    public boolean NEED_SESSION = true;

    public long appId = 0;

    public String params = null;
}
