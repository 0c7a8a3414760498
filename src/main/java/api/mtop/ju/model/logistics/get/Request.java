/*
 * Request for an order's logistics by orderId. Unlike most requests here, its API name, version
 * and flags are public fields, and both flags are true.
 */
package api.mtop.ju.model.logistics.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.logistic.getLogisticByOrderId";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * 商家订单号
     */
    public String orderId;
}
