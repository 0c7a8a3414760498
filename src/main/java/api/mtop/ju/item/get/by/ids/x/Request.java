/*
 * Request for items by id, version 1.0; ftype and ffields are fixed final values, so only ids
 * changes per call.
 */
package api.mtop.ju.item.get.by.ids.x;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	public final int ftype=2;
	public final String ffields="[\"checkComment\",\"gmtModified\",\"gmtCreate\",\"itemUrl\"]";
	public String ids;
	public String getApi() {
		return "mtop.ju.item.get.by.ids.x";
	}
	public String getV() {
		return "1.0";
	}
}
