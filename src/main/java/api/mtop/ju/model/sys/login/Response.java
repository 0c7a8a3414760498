/*
 * Login response holding a JuUser, which setData stores and getData returns as Object.
 */
package api.mtop.ju.model.sys.login;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.JuUser;

public class Response extends BaseNetResponse {

	private JuUser data;
	
	@Override
	public Object getData() {
		return data;
	}

	public void setData(JuUser data) {
		this.data = data;
	}

}
