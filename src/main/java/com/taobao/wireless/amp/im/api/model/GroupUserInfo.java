/*
 * Serializable bean for one user's membership in a group, identified by ccode and userId, with
 * display names, flags, join type, invitor and device data. It holds no logic: accessors store and
 * return values as given, two fields start with defaults, and toString renders the rest for
 * logging.
 */
package com.taobao.wireless.amp.im.api.model;

import com.taobao.wireless.amp.im.api.enu.CheckInGroupType;

import java.io.Serializable;

public class GroupUserInfo implements Serializable{
	private String       ccode;
	private Long         userId;
	private String       identity;
	private String       groupUserName;
	/**
	 * Boxed Boolean, so getIsRemind returns null rather than false when nothing was set.
	 */
	private Boolean      isRemind;
	private String       headUrl;
	/**
	 * Defaults to true, so a freshly built instance reads as a member until setIsInGroup changes
	 * it; the setter also accepts null.
	 */
	private Boolean       isInGroup    = true;
	private String       groupType;
	private String       nick;
	private String       groupUserNick;
	/**
	 * Defaults to the inviteFriend code of CheckInGroupType, so an object whose join type is never
	 * set reports that code rather than null.
	 */
	private String       checkInType  = CheckInGroupType.inviteFriend.code();
	private Long         invitorId;
	private String 		 deviceId;

	private String 		 appkey;

	private Long modifyTime;

	public Long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Long modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getCheckInType() {
		return checkInType;
	}

	public void setCheckInType(String checkInType) {
		this.checkInType = checkInType;
	}

	public Long getInvitorId() {
		return invitorId;
	}

	public void setInvitorId(Long invitorId) {
		this.invitorId = invitorId;
	}
	
	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getGroupUserNick() {
		return groupUserNick;
	}

	public void setGroupUserNick(String groupUserNick) {
		this.groupUserNick = groupUserNick;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	
	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getCcode() {
		return ccode;
	}

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public String getGroupUserName() {
		return groupUserName;
	}

	public void setGroupUserName(String groupUserName) {
		this.groupUserName = groupUserName;
	}

	public Boolean getIsRemind() {
		return isRemind;
	}

	public void setIsRemind(Boolean isRemind) {
		this.isRemind = isRemind;
	}
	
	

	public Boolean getIsInGroup() {
		return isInGroup;
	}

	public void setIsInGroup(Boolean isInGroup) {
		this.isInGroup = isInGroup;
	}

	/**
	 * Prints every field in declaration order except modifyTime, which is left out.
	 */
	@Override
	public String toString() {
		return "GroupUserInfo [ccode=" + ccode + ", userId=" + userId
				+ ", identity=" + identity + ", groupUserName=" + groupUserName
				+ ", isRemind=" + isRemind + ", headUrl=" + headUrl
				+ ", isInGroup=" + isInGroup + ", groupType=" + groupType
				+ ", nick=" + nick + ", groupUserNick=" + groupUserNick
				+ ", checkInType=" + checkInType + ", invitorId=" + invitorId
				+ ", deviceId=" + deviceId + ", appkey=" + appkey + "]";
	}
	
	
}
