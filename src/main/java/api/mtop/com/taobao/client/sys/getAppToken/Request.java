/*
 * Request naming the getAppToken API at version "*", with key as its only field.
 */
package api.mtop.com.taobao.client.sys.getAppToken;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{
	
	public String key;
	
	
	public String getApi() {
		return "com.taobao.client.sys.getAppToken";
	}

	public String getV() {
		return "*";
	}
	
}
