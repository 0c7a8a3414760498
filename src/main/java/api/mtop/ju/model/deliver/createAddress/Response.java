/*
 * Response for address creation: addressId is a plain field, and getData returns null.
 */
package api.mtop.ju.model.deliver.createAddress;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{

	public String addressId;
	
	@Override
	public Object getData() {
		return null;
	}

}
