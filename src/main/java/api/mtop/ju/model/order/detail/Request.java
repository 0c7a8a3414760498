/*
 * Request for one order's detail by bizOrderId passed as a string. It is session-bound and
 * unencrypted, and its API name, version and flags are public.
 */
package api.mtop.ju.model.order.detail;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.order.get.detail";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    //是否需要登录
    public boolean NEED_SESSION = true;

    public String bizOrderId;
}
