/*
 * Request data object for the batch user-info query sent through the MTOP SDK. It carries the API
 * name, version and session/ecode flags alongside the target user ids, nicks and channel, each
 * held in a plain field with its own getter and setter.
 */
package com.taobao.tao.amp.remote.mtop.getbatchuserinfo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 功能描述：批量获取尊客帐号信息 api
 */
public class MtopAmpAmpServiceGetBatchAmpUserInfoForImRequest implements IMTOPDataObject {

	/**
	 * Defaults name the remote API at version 1.0 and ask for both ecode and session; the setters
	 * can replace them for a single request.
	 */
	private String API_NAME = "mtop.amp.ampService.getBatchAmpUserInfoForIm";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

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
	 * Ids and nicks are kept as given, and either list may stay null when unset.
	 */
	private List<Long> targetUserIds;
	private List<String> targetUserNicks;
    private long channel;

	public List<Long> getTargetUserIds() {
		return targetUserIds;
	}

	public void setTargetUserIds(List<Long> targetUserIds) {
		this.targetUserIds = targetUserIds;
	}

	public List<String> getTargetUserNicks() {
		return targetUserNicks;
	}

	public void setTargetUserNicks(List<String> targetUserNicks) {
		this.targetUserNicks = targetUserNicks;
	}

    public long getChannel() {
        return this.channel;
    }

    public void setChannel(long channel) {
        this.channel = channel;
    }

}
