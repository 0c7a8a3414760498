/*
 * Request for the shops of one item, with a city and a location. latitude, longitude and distance
 * are boxed, so each may be null, while itemId is a primitive that defaults to 0.
 */
package api.mtop.ju.model.item.shop.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest {

	private String API_NAME = "mtop.juwliserver.item.shop.get";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;

	public long    itemId;
	public String  city;
	public Double  latitude;
	public Double  longitude;
	public Integer distance;
}
