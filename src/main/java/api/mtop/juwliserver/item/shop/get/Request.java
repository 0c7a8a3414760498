/*
 * Shop lookup request for an item, version 1.0; itemId is a primitive long, while the location
 * fields are boxed and start null.
 */
package api.mtop.juwliserver.item.shop.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
	public long itemId;
	public String city;
	public Double longitude;
	public Double latitude;
	public Integer distance;
	
	@Override
	public String getApi() {
		return "mtop.juwliserver.item.shop.get";
	}

	@Override
	public String getV() {
		return "1.0";
	}
}
