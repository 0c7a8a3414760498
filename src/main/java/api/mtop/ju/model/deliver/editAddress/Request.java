/*
 * Request that edits an existing address picked by deliverId. Every field starts null, so a field
 * stays null unless the caller assigns it.
 */
package api.mtop.ju.model.deliver.editAddress;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

	public String API_NAME = "com.taobao.mtop.deliver.editAddress";
	public String VERSION = "*";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

	public String deliverId = null;
	public String fullName = null;
	public String mobile = null;
	public String post = null;
	public String divisionCode = null;
	public String addressDetail = null;
	public String setDefault = null;

}
