/*
 * Response for address deletion: getData always returns Boolean true.
 */
package api.mtop.ju.model.deliver.deleteAddress;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	@Override
	public Object getData() {
		return true;
	}

}
