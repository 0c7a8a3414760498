/*
 * Request object for mtop.cnwireless.CNLogisticDetailService.obtainAuthCodeByOrderCode, version
 * 2.0, needing ECODE and a session. Its two parameters, mailNo and orderCode, stay null until
 * their setters are called. The endpoint name, version and both flags also have setters, so one
 * instance can be pointed at another name or version.
 */
package com.taobao.cainiao.logistic.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.cnwireless.CNLogisticDetailService.obtainAuthCodeByOrderCode
 */
public class MtopCnwirelessCNLogisticDetailServiceObtainAuthCodeByOrderCodeRequest implements IMTOPDataObject{
	private String API_NAME = "mtop.cnwireless.CNLogisticDetailService.obtainAuthCodeByOrderCode";
	private String VERSION = "2.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/*** 接收参数类  ***/
	private String mailNo = null;

	private String orderCode = null;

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

	public String getMailNo() {
		return mailNo;
	}

	public void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

}
