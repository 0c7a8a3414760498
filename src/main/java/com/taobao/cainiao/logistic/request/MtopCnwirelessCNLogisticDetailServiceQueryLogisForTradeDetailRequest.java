/*
 * Request object for queryLogisForTradeDetail, version 1.0, needing ECODE and a session. Its one
 * parameter, tradeId, starts as null. LogisticBusiness sends it with the stored order id as type
 * 4, and LogisticBusinessForLatsetTradeDetailBusiness sends it with the caller's trade id as type
 * 13. Both read statusDesc and lastestUpdateTimeDesc from the reply's data.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.cnwireless.CNLogisticDetailService.queryLogisForTradeDetail
 */
public class MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest implements IMTOPDataObject{
	private String API_NAME = "mtop.cnwireless.CNLogisticDetailService.queryLogisForTradeDetail";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/*** 接收参数类  ***/
	private String tradeId = null;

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

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

}
