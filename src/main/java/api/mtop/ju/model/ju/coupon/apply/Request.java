/*
 * Request that applies for a coupon. juId and sid are passed through its only constructor, so
 * there is no no-argument form.
 */
package api.mtop.ju.model.ju.coupon.apply;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

	private String API_NAME = "mtop.ju.coupon.apply";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	public String juId;
	public String sid;

	public Request(String juId, String sid) {
		this.juId = juId;
		this.sid = sid;
	}

}
