/*
 * Login request for API version v3, with NEED_ECODE and NEED_SESSION false, carrying username,
 * password, token, checkCode with checkCodeId, and topToken as public fields.
 */
package api.mtop.ju.model.sys.login;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    private String API_NAME = "com.taobao.client.sys.login";
    private String VERSION = "v3";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public String username;
    public String password;
    public String token;
    public String checkCode;
    public String checkCodeId;
    public String topToken;

}
