/*
 * Request for the getAppToken API, version "*", with NEED_ECODE and NEED_SESSION false, carrying
 * one key field.
 */
package api.mtop.ju.model.sys.apptoken;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    private String API_NAME = "com.taobao.client.sys.getAppToken";
    private String VERSION = "*";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;
    public String key;
    
}
