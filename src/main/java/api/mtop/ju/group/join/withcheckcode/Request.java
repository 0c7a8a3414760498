/*
 * Join request for mtop.ju.group.join.withcheckcode version 1.0, carrying a session id, an item id
 * and the string fields x, y, width, height and imageId.
 */
package api.mtop.ju.group.join.withcheckcode;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
	public String sessionId;
	public Long itemId;
	public String x;
	public String y;
	public String width;
	public String height;
	public String imageId;

	@Override
	public String getApi() {
		return "mtop.ju.group.join.withcheckcode";
	}

	@Override
	public String getV() {
		return "1.0";
	}
}
