/*
 * Response to the add call; getData always returns null.
 */
package api.mtop.ju.model.ju.usercollect.insertusercollectmsg;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
	@Override
	public Object getData() {
		return null;
	}
	
}
