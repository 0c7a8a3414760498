/*
 * Parameters for the editAddress call; deliverId names the address being changed, the other fields
 * match those createAddress sends, and each field starts null until set.
 */
package com.taobao.ju.android.address.model.editAddress;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
	public String API_NAME = "com.taobao.mtop.deliver.editAddress";
	public String VERSION = "*";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String deliverId = null;
	public String fullName = null;// 收货人姓名
	public String mobile = null;
	public String post = null;//邮编
	public String divisionCode = null;//地址编码
	public String addressDetail = null; //收货地址
	public String setDefault = null;

}
