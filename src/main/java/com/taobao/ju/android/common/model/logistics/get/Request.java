/*
 * Request for logistics by order ID, carrying the API name, version, two flags set true and the
 * orderId field.
 */
package com.taobao.ju.android.common.model.logistics.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 物流信息
 * 
 */
public class Request extends BaseNetRequest {
	public String API_NAME = "mtop.logistic.getLogisticByOrderId";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

	public String orderId;
}
