/*
 * Request model for the alipayLogin SSO login API, sent without a session, with username, app id,
 * authorization code, cookie flag and token.
 */
package api.mtop.ju.model.sys.alipayLogin;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    private String API_NAME      = "com.taobao.mtop.login.alipaySsoLogin";
    private String VERSION       = "1.0";
    private boolean NEED_ECODE   = false;
    private boolean NEED_SESSION = false;

    public String   username;
    public String   appId;
    public String   authorizationCode;
    public boolean  needCookie;
    public String   topToken;
}
