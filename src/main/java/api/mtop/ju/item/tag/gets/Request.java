/*
 * Request for item tags under mtop.ju.item.tag.gets version 1.0, keyed by the codes string.
 */
package api.mtop.ju.item.tag.gets;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	//多个code用英文逗号分隔
	public String codes;
	
	public String getApi() {
		return "mtop.ju.item.tag.gets";
	}
	
	public String getV() {
		return "1.0";
	}
}
