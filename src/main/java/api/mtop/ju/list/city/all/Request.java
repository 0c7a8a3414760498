/*
 * Request for mtop.ju.list.city.all at version 1.0, with ecode and session off and no parameters
 * of its own.
 */
package api.mtop.ju.list.city.all;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    private String  API_NAME     = "mtop.ju.list.city.all";
    private String  VERSION      = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = false;

}
