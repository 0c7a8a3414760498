/*
 * Request data object for the putTaskRes mtop call, API "mtop.alibaba.motu.remote.putTaskRes"
 * version "1.0". RemoteDebugBusiness.responseTask fills it with app version, appkey and an
 * encrypted data string and sends it as a POST; the accessors do no checking.
 */
package com.taobao.tao.log.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PutTaskResRequest implements IMTOPDataObject {

    private String API_NAME    = "mtop.alibaba.motu.remote.putTaskRes";
    private String VERSION     = "1.0";
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /**
     * Null until set; responseTask stores the output of LogUtils.encrypt in data.
     */
    private String appVersion = null;
    private String data= null;
    private String appKey = null;
    /**
     * Kept apart from VERSION; both start as "1.0" and are set independently.
     */
    private String version = "1.0";
    
    
    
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
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
