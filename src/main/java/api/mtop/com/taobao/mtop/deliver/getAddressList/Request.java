/*
 * Request naming the getAddressList API at version "*", sending sid and sellerId.
 */
package api.mtop.com.taobao.mtop.deliver.getAddressList;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{

	public String sid;

	
	public String sellerId;

	public String getApi() {
		return "com.taobao.mtop.deliver.getAddressList";
	}

	public String getV() {
		return "*";
	}
}
