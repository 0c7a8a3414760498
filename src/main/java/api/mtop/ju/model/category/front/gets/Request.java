/*
 * Request for mtop.ju.category.front.gets at version 1.0, with ecode and session off; type is its
 * parameter and defaults to "0".
 */
package api.mtop.ju.model.category.front.gets;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String type = "0";

    private String  API_NAME     = "mtop.ju.category.front.gets";
    private String  VERSION      = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = false;
}
