/*
 * Place lookup parameters distance, city and juId, defaulting to 0, null and 0, sent with neither
 * ECODE nor session.
 */
package com.taobao.ju.android.common.model.place.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 取专场
 *
 */
public class MtopJuPlaceGetRequest extends BaseNetRequest {

  public String API_NAME = "mtop.ju.place.get";

  public String VERSION = "1.0";

  public boolean NEED_ECODE = false;

  public boolean NEED_SESSION = false;

    public long distance = 0;
    public String city = null;
    public long juId = 0;

}
