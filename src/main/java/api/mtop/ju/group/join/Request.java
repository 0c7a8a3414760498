/*
 * Join-group request for mtop.ju.group.join version 2.0; the only constructor takes the session id
 * and the item id.
 */
package api.mtop.ju.group.join;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

	public String sid;
	public String itemId;

	public Request(String sid, String itemId) {
		super();
		this.sid = sid;
		this.itemId = itemId;
	}

	@Override
	public String getApi() {
		return "mtop.ju.group.join";
	}

	@Override
	public String getV() {
		return "2.0";
	}
}
