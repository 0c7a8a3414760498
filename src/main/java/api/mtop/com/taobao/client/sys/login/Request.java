/*
 * Login request naming the login API at version v3, unlike the "*" used by its autoLogin sibling.
 * Its fields carry the credentials, tokens and a check code with its id.
 */
package api.mtop.com.taobao.client.sys.login;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2
{

	public String topToken;
	public String appKey;
	public String password;
	public String username;
	public String token;
	public String checkCode;
	public String checkCodeId;

	public String getApi() {
		return "com.taobao.client.sys.login";
	}

    public String getV() {
        return "v3";
    }
}
