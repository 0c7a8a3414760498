/*
 * Request for a delivery address list, carrying sellerId and sid as public strings that stay null
 * until assigned.
 */
package api.mtop.ju.model.deliver.getAddressList;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
		
	public  String API_NAME = "com.taobao.mtop.deliver.getAddressList";
	public  String VERSION = "*";
	public  boolean NEED_ECODE = true;
	public  boolean NEED_SESSION = true;
	
	public String sellerId ;
	public String sid ;
	
}
