/*
 * Request naming the autoLogin API at version "*", carrying token, topToken and a needCookie flag.
 */
package api.mtop.com.taobao.client.sys.autoLogin;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{
	public String token;
	public String topToken;
	public boolean needCookie;
	
	public String getApi()
	{
		return "com.taobao.client.sys.autoLogin";
	}
	public String getV()
	{
		return "*";
	}
}
