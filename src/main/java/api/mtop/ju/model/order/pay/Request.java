package api.mtop.ju.model.order.pay;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME = "mtop.order.doPay";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * payType is an int code while from is a String code.
     */
    public long orderId;//订单Id
    public int payType;//付款方式 变量 1：快钱 2：无线支付
    public String from;//支付来源 变量 0：原来流程 1：从Cashier过来
}
