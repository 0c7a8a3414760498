package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 订单请求数据模型
 *
 */
public class OrderCountRequest extends BaseNetRequest {
	/**
	 * api name
	 */
	public String API_NAME = "com.taobao.mtop.order.getordercount";
	/**
	 * api version
	 */
	public String VERSION = "*";
	/**
	 * need ecode
	 */
	public boolean NEED_ECODE = false;
	/**
	 * need session
	 */
	public boolean NEED_SESSION = false;
	/**
	 * 请求参数
	 */
	public String statusList = "";
}
