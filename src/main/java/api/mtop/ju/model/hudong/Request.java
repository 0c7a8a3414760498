/*
 * Request parameters for the mtop.ju.hudong.get call at version 1.1; the activity and auth fields
 * start at -1 until a caller sets them.
 */
package api.mtop.ju.model.hudong;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

	public int activityId = -1;
	public String authCode = "-1";
	public int authType = -1;

	private String API_NAME = "mtop.ju.hudong.get";
	private String VERSION = "1.1";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	public Request() {
	}

}
