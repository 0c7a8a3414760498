/*
 * Request for mtop.juwliserver.cityareas.get version 1.0, naming the city whose areas are wanted.
 */
package api.mtop.juwliserver.cityareas.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {
	/** 城市名称（如广州） */
	public String  cityName;
	
	@Override
	public String getApi() {
		return "mtop.juwliserver.cityareas.get";
	}
	
	@Override
	public String getV() {
		return "1.0";
	}
}
