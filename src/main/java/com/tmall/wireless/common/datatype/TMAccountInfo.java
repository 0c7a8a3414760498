/*
 * Models a logged-in account parsed from a JSON object, normalising each string field to non-null
 * and turning the cookies array into a list. Two serialisers expose different subsets: toJSONData
 * writes nick, id and login token, while toPushJSONData writes nick, sid and ecode. topSession,
 * ssoToken and cookies appear in neither. Setters store raw values, so fields may become null
 * after construction; both serialisers map such nulls back to empty strings.
 */
package com.tmall.wireless.common.datatype;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMAccountInfo extends TMBaseType {

	public TMAccountInfo(JSONObject data) {
		// A null object leaves every field, cookies included, null. Parsed input instead gets
		// empty strings for missing keys, because optString already defaults to "".
		if (data != null) {
			userNick = getNoneNullString(data.optString("userNick"));
			userId = getNoneNullString(data.optString("userId"));
			sid = getNoneNullString(data.optString("sid"));
			ecode = getNoneNullString(data.optString("ecode"));
			topSession = getNoneNullString(data.optString("topSession"));
			loginToken = getNoneNullString(data.optString("loginToken"));
	        ssoToken = getNoneNullString(data.optString("ssoToken"));
			cookies = extractCookie(data.optJSONArray("cookies"));
		}
	}
	
	private List<String> extractCookie(JSONArray optJSONArray) {
		// A missing array and an empty array both yield null rather than an empty list, so
		// getCookies callers must check for null.
		if (optJSONArray == null || optJSONArray.length() <= 0) {
			return null;
		}
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < optJSONArray.length(); i++) {
			// Elements keep their array order, so the list length equals the array length; for
			// example, a two-entry array gives a two-element list.
			result.add(optJSONArray.optString(i, ""));
		}
		return result;
	}
	
	public String userNick;
	public String userId;
	public String sid;
	public String ecode;
	public String topSession;
	public String loginToken;
	public List<String> cookies;
	/**
	 * Unlike the other fields this one is private and is reached only through getSSOToken and
	 * setSSOToken.
	 */
	private String ssoToken;

	@Override
	public JSONObject toJSONData() {
		// Only three keys are written, so feeding this output back to the constructor restores
		// nick, id and login token but leaves sid, ecode, topSession and ssoToken as empty strings
		// and cookies null.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("userNick", getNoneNullString(userNick));
			jsonObj.put("userId", getNoneNullString(userId));
			jsonObj.put("loginToken", getNoneNullString(loginToken));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	public JSONObject toPushJSONData() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("userNick", getNoneNullString(userNick));
			jsonObj.put("sid", getNoneNullString(sid));
			jsonObj.put("ecode", getNoneNullString(ecode));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	public String getSSOToken() {
		return ssoToken;
	}

	public void setSSOToken(String ssoToken) {
		this.ssoToken = ssoToken;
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

	public List<String> getCookies() {
		return cookies;
	}

	public void setCookies(List<String> cookies) {
		this.cookies = cookies;
	}
}
