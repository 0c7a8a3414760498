/*
 * Request for the brand list call, whose method name and version both come from g.GetBrand.
 */
package api.top.taobao.juwliserver.brand.itemlist.get;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

/***
 * 
 * 品牌列表接口
 * 
 */
public class Request extends b {

	public String getMethod() {
		return g.GetBrand.getMethod();
	}

	public String getV() {
		return g.GetBrand.getV();
	}


}
