/*
 * Request for all of a user's favorites, with queryType starting at 0 and fetchForecast at false.
 * Every field, including the API name, version and both flags, is private behind its own getter
 * and setter, so callers can only read or change them through those methods.
 */
package api.mtop.ju.model.favorite;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class MtopJuUserFavoriteAllRequest extends BaseNetRequest{
	
	private String API_NAME = "mtop.ju.user.favorite.all";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	private long queryType = 0;
	private boolean fetchForecast = false;
	
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}
	public long getQueryType() {
		return queryType;
	}
	public void setQueryType(long queryType) {
		this.queryType = queryType;
	}
	public boolean isFetchForecast() {
		return fetchForecast;
	}
	public void setFetchForecast(boolean fetchForecast) {
		this.fetchForecast = fetchForecast;
	}
	
}
