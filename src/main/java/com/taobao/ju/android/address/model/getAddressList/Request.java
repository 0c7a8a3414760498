/*
 * Parameters for version 2.0 of getAddressList, scoped by seller and sid; sortType is private and
 * fixed at 1, and addrOption defaults to 0.
 */
package com.taobao.ju.android.address.model.getAddressList;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
	public String API_NAME = "com.taobao.mtop.deliver.getAddressList";
	public String VERSION = "2.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	public String sellerId ;
	public String sid ;
	
	private long sortType = 1;
	public long addrOption = 0;
}
