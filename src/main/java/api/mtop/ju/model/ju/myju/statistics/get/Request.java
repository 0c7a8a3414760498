/*
 * Request for the myju statistics API that carries only sid, with NEED_ECODE and NEED_SESSION both
 * set to true.
 */
package api.mtop.ju.model.ju.myju.statistics.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {


    private String API_NAME="mtop.ju.user.saveup.get";
    private String VERSION="1.0";
    private boolean NEED_ECODE=true;
    private boolean NEED_SESSION=true;


    public String sid;

}
