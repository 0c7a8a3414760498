/*
 * Request for the detail skip API, keyed by a Ju id. Unlike the other detail requests it sets
 * NEED_SESSION true, and its only constructor requires juId.
 */
package api.mtop.ju.model.ju.detail.skip;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{

    private String API_NAME="mtop.ju.detail.skip";
    private String VERSION="1.0";
    private boolean NEED_ECODE=false;
    private boolean NEED_SESSION=true;

    /**
     * 聚划算Id
     */
    public String juId;

    public Request(String juId) {
        this.juId = juId;
    }
}
