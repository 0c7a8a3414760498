/*
 * Holds the outcome of a login call: an error code and message, a check-code url and id, and the
 * account obtained, parcelled so it can be returned across processes. The account getters such as
 * getSid delegate to the held TMAccountInfo and return null when there is none.
 */
package com.tmall.wireless.aidlservice.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登陆接口结果信息类
 */
public class TMLoginResultInfo implements Parcelable {

	private int errCode;
	private String errMsg;
	private String checkCodeUrl;
	private String checkCodeId;

	/**
	 * Null when no account was set; after a parcel round trip it is never null.
	 */
	private TMAccountInfo info = null;

	public TMLoginResultInfo() {
		// Do Nothing;
	}

	public TMLoginResultInfo(int errCode, String errMsg, String checkCodeUrl,
			String checkCodeId, TMAccountInfo info) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.checkCodeUrl = checkCodeUrl;
		this.checkCodeId = checkCodeId;
		this.info = info;
	}

	public void setErrCode(int code) {
		this.errCode = code;
	}

	public void setErrMsg(String msg) {
		this.errMsg = msg;
	}

	public void setAccountInfo(TMAccountInfo info) {
		this.info = info;
	}

	public TMAccountInfo getAccountInfo() {
		return info;
	}

	public int getErrorCode() {
		return errCode;
	}

	public String getErrorMsg() {
		return errMsg;
	}

	public void setCheckCodeId(String id) {
		checkCodeId = id;
	}

	public String getCheckCodeId() {
		return checkCodeId;
	}

	public void setCheckCodeUrl(String url) {
		checkCodeUrl = url;
	}

	public String getCheckCodeUrl() {
		return checkCodeUrl;
	}

	public String getUserNick() {
		return info != null ? info.getUserNick() : null;
	}

	public String getSid() {
		return info != null ? info.getSid() : null;
	}

	public String getEcode() {
		return info != null ? info.getEcode() : null;
	}

	public String getTopSession() {
		return info != null ? info.getTopSession() : null;
	}

	public String getLoginToken() {
		return info != null ? info.getLoginToken() : null;
	}

	public String getUserId() {
		return info != null ? info.getUserId() : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(errCode);
		dest.writeString(errMsg);
		dest.writeString(checkCodeUrl);
		dest.writeString(checkCodeId);
		// Writes a copy of info rather than info itself, so a null account still produces a full
		// block of nine null strings and keeps the layout that create expects.
		new TMAccountInfo(info).writeToParcel(dest, flags);
	}

	public static final Parcelable.Creator<TMLoginResultInfo> CREATOR = new Creator<TMLoginResultInfo>() {

		@Override
		public TMLoginResultInfo createFromParcel(Parcel source) {
			return TMLoginResultInfo.create(source);
		}

		@Override
		public TMLoginResultInfo[] newArray(int size) {
			return new TMLoginResultInfo[size];
		}

	};

	/**
	 * Reads the four leading values, then the nested account block through TMAccountInfo's
	 * creator. Because writeToParcel always writes that block, the result always holds an account,
	 * and its fields are all null when the sender had none.
	 */
	private static TMLoginResultInfo create(Parcel in) {
		int errorCode = in.readInt();
		String errorMsg = in.readString();
		String codeCheckUrl = in.readString();
		String codeCheckId = in.readString();
		TMAccountInfo accountInfo = TMAccountInfo.CREATOR.createFromParcel(in);
		TMLoginResultInfo resultInfo = new TMLoginResultInfo(errorCode,
				errorMsg, codeCheckUrl, codeCheckId, accountInfo);
		return resultInfo;
	}
}
