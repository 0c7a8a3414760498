/*
 * Parameters for the createAddress call; the uppercase fields name the API, accept any version and
 * require ecode and a session.
 */
package com.taobao.ju.android.address.model.createAddress;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
	public String API_NAME = "com.taobao.mtop.deliver.createAddress";
	public String VERSION = "*";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String fullName;// 收货人姓名
    public String mobile;
	public String post;//邮编
	public String divisionCode;//地址编码
	public String addressDetail; //收货地址
	public String setDefault;

}
