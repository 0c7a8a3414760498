/*
 * Request model for the banner-all API, sent without a session, with client type, version and area
 * type.
 */
package api.mtop.ju.model.operatinbanners.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME = "mtop.ju.resource.banner.all";
    private String VERSION  = "1.0";
    private boolean NEED_ECODE  = false;
    private boolean NEED_SESSION = false;

    public int clientType;
    public int clientVersion;
    public String areaType;
}
