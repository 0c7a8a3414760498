/*
 * Carries nine account strings (nick, user id, sid, ecode, topSession, two tokens, cookies and
 * logo) across process boundaries through Parcel. writeToParcel and create handle the fields one
 * for one in a fixed order, and TMLoginResultInfo reuses that pair to embed an account block in
 * its own parcel. The copy constructor copies the field references one by one.
 */
package com.tmall.wireless.aidlservice.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户账户信息
 */
public class TMAccountInfo implements Parcelable {

	private String userNick;
	private String userId;
	private String sid;
	private String ecode;
	private String topSession;
	private String loginToken;
	private String ssoToken;
	private String cookies;
	private String userLogo;

	/**
	 * A null source leaves every field null, which TMLoginResultInfo relies on to write an account
	 * block even when it holds no account.
	 */
	public TMAccountInfo(TMAccountInfo info) {
		if (info != null) {
			this.userNick = info.getUserNick();
			this.userId = info.getUserId();
			this.sid = info.getSid();
			this.ecode = info.getEcode();
			this.topSession = info.getTopSession();
			this.loginToken = info.getLoginToken();
			this.ssoToken = info.getSsoToken();
			this.cookies = info.getCookies();
			this.userLogo = info.getUserLogo();
		}
	}

	public TMAccountInfo(String userNick, String userId, String sid,
			String ecode, String topSession, String loginToken,
			String ssoToken, String cookies, String userLogo) {
		this.userNick = userNick;
		this.userId = userId;
		this.sid = sid;
		this.ecode = ecode;
		this.topSession = topSession;
		this.loginToken = loginToken;
		this.ssoToken = ssoToken;
		this.cookies = cookies;
		this.userLogo = userLogo;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getTopSession() {
		return topSession;
	}

	public void setTopSession(String topSession) {
		this.topSession = topSession;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public String getSsoToken() {
		return ssoToken;
	}

	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}

	public String getCookies() {
		return cookies;
	}

	public void setCookies(String cookies) {
		this.cookies = cookies;
	}

	public String getUserLogo() {
		return userLogo;
	}

	public void setUserLogo(String userLogo) {
		this.userLogo = userLogo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the nine strings in a fixed order that create reads back one for one. Inserting,
	 * removing or reordering a field here must be mirrored there, and in any reader that embeds
	 * this block.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userNick);
		dest.writeString(userId);
		dest.writeString(sid);
		dest.writeString(ecode);
		dest.writeString(topSession);
		dest.writeString(loginToken);
		dest.writeString(ssoToken);
		dest.writeString(cookies);
		dest.writeString(userLogo);
	}

	public static final Parcelable.Creator<TMAccountInfo> CREATOR = new Parcelable.Creator<TMAccountInfo>() {

		@Override
		public TMAccountInfo createFromParcel(Parcel in) {
			return TMAccountInfo.create(in);
		}

		@Override
		public TMAccountInfo[] newArray(int size) {
			return new TMAccountInfo[size];
		}
	};

	/**
	 * Reads the nine strings in write order. Null strings come back as null, so a block written
	 * from an empty copy yields an instance with all fields null rather than a null object.
	 */
	private static TMAccountInfo create(Parcel in) {
		TMAccountInfo info = null;

		String userNick = in.readString();
		String userId = in.readString();
		String sid = in.readString();
		String ecode = in.readString();
		String topSession = in.readString();
		String loginToken = in.readString();
		String ssoToken = in.readString();
		String cookies = in.readString();
		String userLogo = in.readString();
		info = new TMAccountInfo(userNick, userId, sid, ecode, topSession,
				loginToken, ssoToken, cookies, userLogo);
		return info;
	}

}
