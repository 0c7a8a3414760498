/*
 * Request for one item's detail, looked up by the juId string, with ecode and session both off.
 */
package api.mtop.ju.model.ju.item.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME = "mtop.ju.detail.getByJuId";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;
    public String juId;
}
