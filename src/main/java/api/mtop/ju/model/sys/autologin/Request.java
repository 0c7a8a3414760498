/*
 * Auto-login request for API version v3, with NEED_ECODE and NEED_SESSION false, carrying token,
 * topToken and needCookie, which defaults to true.
 */
package api.mtop.ju.model.sys.autologin;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

	private String API_NAME = "com.taobao.client.sys.autoLogin";
	private String VERSION = "v3";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;

	public String token;
	public String topToken;
	public boolean needCookie = true;
}
