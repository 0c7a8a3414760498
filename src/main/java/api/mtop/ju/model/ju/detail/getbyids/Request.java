/*
 * Request parameters for fetching Ju items by a list of ids, with version 1.0 and both NEED_ECODE
 * and NEED_SESSION set to false.
 */
package api.mtop.ju.model.ju.detail.getbyids;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{


    private String API_NAME="mtop.ju.item.get.by.ids.x";
    private String VERSION="1.0";
    private boolean NEED_ECODE=false;
    private boolean NEED_SESSION=false;

    /**
     * 聚划算Id
     */
    public String ids;

}
