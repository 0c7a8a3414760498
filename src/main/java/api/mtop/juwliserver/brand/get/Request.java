/*
 * Brand list request for mtop.juwliserver.brand.get version 1.0; the int fields default to 0 when
 * not set.
 */
package api.mtop.juwliserver.brand.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	public int n;
	public int clientType;
	public String clientVersion;
	public int page;
	@Override
	public String getApi() {
		return "mtop.juwliserver.brand.get";
	}

	@Override
	public String getV() {
		return "1.0";
	}

}
