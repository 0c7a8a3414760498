/*
 * Parameters for the mtop.ju.place.get call, which takes a distance, a city and a juId. Unlike the
 * other requests here, every field is private, so all values pass through getters and setters.
 * Both NEED flags default to false, distance and juId start at 0, and city starts as null.
 */
package api.mtop.ju.place.get;

import com.taobao.jusdk.base.model.BaseNetRequest;

/**
 * 获取用户周围的地点信息
 */
public class MtopJuPlaceGetRequest extends BaseNetRequest {

	private String API_NAME = "mtop.ju.place.get";
	private String VERSION = "1.0";
	
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	
	/**
	 * 距离
     */
	private long distance = 0;
	/**
	 * 当前城市
     */
	private String city = null;
	private long juId = 0;
	
	
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	
	
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}
	
	
	
	/**
	 * These are plain accessors with no checks: a negative distance or a null city is stored
	 * exactly as given.
	 */
	public long getDistance() {
		return distance;
	}
	public void setDistance(long distance) {
		this.distance = distance;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public long getJuId() {
		return juId;
	}
	public void setJuId(long juId) {
		this.juId = juId;
	}
	
    
   
	
	
	
}
