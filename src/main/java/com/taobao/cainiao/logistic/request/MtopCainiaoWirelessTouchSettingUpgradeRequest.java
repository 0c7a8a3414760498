/*
 * Request object for the mtop.cainiao.wireless.touch.setting.upgrade call, version 1.0, needing
 * ECODE and a session. Besides these endpoint fields it carries cancel, a number defaulting to 0,
 * and refer. LogisticDetailFetcher.cancelPickUpSms fills refer and sets cancel to 1 before
 * building the request with RemoteBusiness.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCainiaoWirelessTouchSettingUpgradeRequest  implements IMTOPDataObject{
	private String API_NAME = "mtop.cainiao.wireless.touch.setting.upgrade";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/*** 接收参数类  ***/
	private long cancel = 0;

	private String refer = null;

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

	public long getCancel() {
		return cancel;
	}

	public void setCancel(long cancel) {
		this.cancel = cancel;
	}

	public String getRefer() {
		return refer;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

}
