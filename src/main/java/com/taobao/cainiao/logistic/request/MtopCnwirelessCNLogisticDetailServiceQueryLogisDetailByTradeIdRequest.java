/*
 * Request object for queryLogisDetailByTradeId, version 2.0, needing a session but not ECODE. Its
 * one parameter, orderId, starts as null. LogisticDetailFetcher.getLogisticDetail puts the
 * logistics trade id into it and sends the object as request type 12, expecting a
 * QueryLogisDetailByTradeId response class in reply.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId
 */
public class MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest implements IMTOPDataObject{
	private String API_NAME = "mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId";
	private String VERSION = "2.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = true;
	/*** 接收参数类  ***/
	private String orderId = null;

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

	public String getOrderId() {
		return orderId;
	}

	/**
	 * LogisticDetailFetcher passes the logistics trade id here.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
