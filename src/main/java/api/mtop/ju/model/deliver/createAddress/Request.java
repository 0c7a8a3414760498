/*
 * Parameters for creating a delivery address, all public strings: fullName, addressDetail,
 * divisionCode, post, mobile and setDefault, next to the API name, version and two flags.
 */
package api.mtop.ju.model.deliver.createAddress;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{
		
        public String API_NAME = "com.taobao.mtop.deliver.createAddress";
		public String VERSION = "*";
		public boolean NEED_ECODE = true;
		public boolean NEED_SESSION = true;
		
		public String fullName;
		public String addressDetail;
		public String divisionCode;
		public String post;
		public String mobile;
		public String setDefault;
	
}
