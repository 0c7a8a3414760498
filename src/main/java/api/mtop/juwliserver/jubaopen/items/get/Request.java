/*
 * Request for mtop.juwliserver.jubaopen.items.get version 1.0; here clientVersion is an int, not a
 * String.
 */
package api.mtop.juwliserver.jubaopen.items.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
	public int clientType;
	public int clientVersion;
	
	@Override
	public String getApi() {
		return "mtop.juwliserver.jubaopen.items.get";
	}

	@Override
	public String getV() {
		return "1.0";
	}
}
