/*
 * Response for address editing with no payload: getData always returns null.
 */
package api.mtop.ju.model.deliver.editAddress;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	@Override
	public Object getData() {
		return null;
	}

}
