/*
 * Response to the removal call; getData always returns null.
 */
package api.mtop.ju.model.ju.usercollect.deleteusercollectmsg;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
	@Override
	public Object getData() {
		return null;
	}
}
