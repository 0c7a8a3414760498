/*
 * Request for one item's detail by numeric itemId. Because itemId is a primitive long, an unset
 * request carries 0, and neither session nor encryption is flagged.
 */
package api.mtop.ju.model.ju.detail.getbyitemid;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{

    private String API_NAME="mtop.ju.detail.getByItemId";
    private String VERSION="1.0";
    private boolean NEED_ECODE=false;
    private boolean NEED_SESSION=false;

    /**
     * 宝贝id
     */
    public long itemId;

}
