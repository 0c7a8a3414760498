/*
 * Parameter object for the "mtop.taobao.windvane.getGroup" request, version "1.0", with both NEED_
 * flags off; the fields are plain getter and setter pairs read when the request is built.
 */
package android.taobao.windvane.extra.packageapp;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 参数类
 *
 */
public class MtopTaobaoWindvaneGetGroupRequest implements IMTOPDataObject {
	
	private String API_NAME = "mtop.taobao.windvane.getGroup";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	
    /**
     * Null until set; WVGroupIdMtopHelper.startRequest sets it to "8.0.0" before building the
     * request.
     */
    private String wvversion = null;
	public String getAPI_NAME() {
		return API_NAME;
	}
	public void setAPI_NAME(String api_name) {
		API_NAME = api_name;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String version) {
		VERSION = version;
	}
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean need_ecode) {
		NEED_ECODE = need_ecode;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean need_session) {
		NEED_SESSION = need_session;
	}
	public String getWvversion() {
		return wvversion;
	}

	public void setWvversion(String wvversion) {
		this.wvversion = wvversion;
	}
}
