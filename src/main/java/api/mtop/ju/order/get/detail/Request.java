/*
 * Order detail request for mtop.ju.order.get.detail version 1.0, sending both the session id and
 * the order number as strings.
 */
package api.mtop.ju.order.get.detail;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
	public String sid;// sessionid
	public String bizOrderId;// 订单号
	public String getApi() {
		return "mtop.ju.order.get.detail";
	}

	public String getV() {
		return "1.0";
	}

}
