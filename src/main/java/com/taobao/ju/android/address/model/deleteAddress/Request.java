/*
 * Parameters for the deleteAddress call, naming the address to remove by deliverId and requiring a
 * session.
 */
package com.taobao.ju.android.address.model.deleteAddress;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
	public String API_NAME = "com.taobao.mtop.deliver.deleteAddress";
	public String VERSION = "*";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String deliverId;

}
