/*
 * Request for one item's detail by its ju id; neither a session nor an ecode is flagged as needed.
 */
package com.taobao.ju.android.common.model.ju.item.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.detail.getByJuId";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String  juId; 
}
