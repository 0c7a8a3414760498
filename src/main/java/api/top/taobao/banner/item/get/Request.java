/*
 * Paged banner request whose method name and version come from a BannerAttrMO.
 */
package api.top.taobao.banner.item.get;

import com.taobao.jusdk.c.b;
import com.taobao.jusdk.model.banner.BannerAttrMO;

public class Request extends b {
	public static final int DEFAUL_SIZE = 20;
	public int page_no;
	public int page_size = DEFAUL_SIZE;

	private String api;
	private String request_version;

	public Request(BannerAttrMO o) {
		// With a null argument, api and request_version stay null, so getMethod and getV return
		// null.
		if (o != null) {
			this.request_version = o.v;
			this.api = o.api;
		}
	}

	@Override
	public String getMethod() {
		return api;
	}

	@Override
	public String getV() {
		return request_version;
	}
}
