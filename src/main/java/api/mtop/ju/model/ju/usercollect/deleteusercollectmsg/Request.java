/*
 * Request that removes one item from the user's collection by juId, with ecode and session both
 * on. It also gives getters and setters for the API name, version and both flags, so one instance
 * can have them changed.
 */
package api.mtop.ju.model.ju.usercollect.deleteusercollectmsg;

import com.taobao.jusdk.base.model.BaseNetRequest;

public class Request extends BaseNetRequest{
	private String API_NAME = "mtop.ju.user.collection.remove";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/**
	 * Starts at 0, so a request built without setJuId carries juId 0.
	 */
	public long juId = 0L;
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
	public long getJuId() {
		return juId;
	}
	public void setJuId(long juId) {
		this.juId = juId;
	}
	
}
