/*
 * Parameters for the avatar lookup call: a userId plus public fields that hold the API name, the
 * version and both NEED flags.
 */
package api.mtop.ju.model.user.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

/**
 * 获取用户头像
 */
public class Request extends BaseNetRequest {

    public String userId;
    
    public String API_NAME  = "mtop.ju.user.avatar.get";
	public String VERSION   = "1.0";
	
	public boolean NEED_ECODE = false;          //无需登陆就可以查看用户的头像哦
	public boolean NEED_SESSION = false;
	
}
