/*
 * Paged item listing request, version 1.0; count defaults to 20, pageNo to 0 and ftype to 2, and
 * ffields is a fixed JSON array of field names.
 */
package api.mtop.ju.item.gets.x;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	public final String ffields="[\"itemDesc\",\"checkComment\",\"gmtModified\",\"gmtCreate\",\"itemUrl\"]";
	public int count=20;
	public int ftype=2;
	public int pageNo = 0;
	public String childCid;
	public String parentCid;
	public String city;
	
	public String getApi() {
		return "mtop.ju.item.gets.x";
	}

	public String getV() {
		return "1.0";
	}
}
