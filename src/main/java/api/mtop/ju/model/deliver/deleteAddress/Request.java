/*
 * Request that deletes one delivery address, named by the deliverId string, with the ecode and
 * session flags on.
 */
package api.mtop.ju.model.deliver.deleteAddress;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{

    public String API_NAME = "com.taobao.mtop.deliver.deleteAddress";
	public String VERSION = "*";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	public String deliverId;
}
