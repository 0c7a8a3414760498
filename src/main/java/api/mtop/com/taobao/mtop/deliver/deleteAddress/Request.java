/*
 * Request naming the deleteAddress API at version "*". It identifies the address by deliverId and
 * sends sid alongside it.
 */
package api.mtop.com.taobao.mtop.deliver.deleteAddress;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{

	
	public String sid;

	public String  deliverId;
	
	@Override
	public String getApi() {
		return "com.taobao.mtop.deliver.deleteAddress";
	}

	@Override
	public String getV() {
		return "*";
	}
	
}
