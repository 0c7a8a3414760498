/*
 * Describes the password lookup call, which sends the password text and requires neither ecode nor
 * session.
 */
package com.taobao.ju.android.common.model.taopassword.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.tao.taopassword.get";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

    public String password;
}
