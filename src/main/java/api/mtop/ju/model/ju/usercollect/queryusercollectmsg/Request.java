/*
 * Request listing every item in the user's collection; it holds no parameters and has ecode and
 * session on.
 */
package api.mtop.ju.model.ju.usercollect.queryusercollectmsg;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{
	private String API_NAME = "mtop.ju.user.collection.all";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
}
