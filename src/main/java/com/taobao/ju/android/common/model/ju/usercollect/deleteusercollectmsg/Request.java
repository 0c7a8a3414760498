/*
 * Request to remove a collected item by its ju id, with both the session and ecode flags set.
 */
package com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.user.collection.remove";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
   
    public long juId = 0;
}
