/*
 * Response holding the collection list; data is package-private, so setData or same-package code
 * fills it, and getData returns it.
 */
package api.mtop.ju.model.ju.usercollect.queryusercollectmsg;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
	UserCollectionResult data;
	public void setData(UserCollectionResult data) {
		this.data = data;
	}

	@Override
	public Object getData() {
		return data;
	}
}
