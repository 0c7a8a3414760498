/*
 * Response wrapping AddressData: data is public and also has a setter, and getData returns it as
 * Object.
 */
package api.mtop.ju.model.deliver.getAddressList;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

	public AddressData data;

	@Override
	public Object getData() {
		return data;
	}

	public void setData(AddressData data) {
		this.data = data;
	}

}
