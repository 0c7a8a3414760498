/*
 * Request for mtop.juwliserver.branditem.get.bycode version 1.0; it has the same fields as the
 * brand list request plus the brandCode to look up.
 */
package api.mtop.juwliserver.branditem.get.bycode;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	public int n;
	public int clientType;
	public String clientVersion;
	public int page;
	public String brandCode;
	@Override
	public String getApi() {
		return "mtop.juwliserver.branditem.get.bycode";
	}

	@Override
	public String getV() {
		return "1.0";
	}

}
