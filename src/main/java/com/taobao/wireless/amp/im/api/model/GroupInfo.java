/*
 * Serializable bean describing a group: its ccode, name, summary, notice, type, member ids, counts
 * and display data, plus a toString for logging. It holds no logic beyond plain accessors, so each
 * getter returns exactly what the matching setter stored, null included.
 */
package com.taobao.wireless.amp.im.api.model;

import java.io.Serializable;
import java.util.List;

public class GroupInfo implements Serializable{
	private String		   ccode;
	private String     	   name;
	private String         summary;
	private String         notice;
	/**
	 * Both lists are stored and returned by reference, so changes a caller makes to a list it
	 * passed in or got back show up in this object too.
	 */
	private List<String>   checkinTypeList;
	private String 		   type;
	private List<Long>     userIdList;
	private String 		   headPic;
	private String 		   dynamicName;
	private String         tag;
	/**
	 * Both counts are boxed Longs left null until set; nothing here derives one from the other or
	 * from the size of userIdList.
	 */
	private Long		   groupUserCount;
	private Long           groupUserCountIncDel;
	private Long           bizCount;
	private String 		   deviceId;
    private String 		   url;
	/**
	 * modifyTime is a Long with no unit or clock fixed by this class.
	 */
	private Long modifyTime;


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public Long getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Long getGroupUserCountIncDel() {
		return groupUserCountIncDel;
	}
	public void setGroupUserCountIncDel(Long groupUserCountIncDel) {
		this.groupUserCountIncDel = groupUserCountIncDel;
	}
	
	
	public Long getBizCount() {
		return bizCount;
	}
	public void setBizCount(Long bizCount) {
		this.bizCount = bizCount;
	}
	public Long getGroupUserCount() {
		return groupUserCount;
	}
	public void setGroupUserCount(Long groupUserCount) {
		this.groupUserCount = groupUserCount;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getHeadPic() {
		return headPic;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public String getDynamicName() {
		return dynamicName;
	}
	public void setDynamicName(String dynamicName) {
		this.dynamicName = dynamicName;
	}
	public List<Long> getUserIdList() {
		return userIdList;
	}
	
	public void setUserIdList(List<Long> userIdList) {
		this.userIdList = userIdList;
	}
	public String getCcode() {
		return ccode;
	}
	public void setCcode(String ccode) {
		this.ccode = ccode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public List<String> getCheckinTypeList() {
		return checkinTypeList;
	}
	public void setCheckinTypeList(List<String> checkinTypeList) {
		this.checkinTypeList = checkinTypeList;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Lists are printed through their own toString; url and modifyTime are not included, so they
	 * never show in text built from this method.
	 */
	@Override
	public String toString() {
		return "GroupInfo [ccode=" + ccode + ", name=" + name + ", summary="
				+ summary + ", notice=" + notice + ", checkinTypeList="
				+ checkinTypeList + ", type=" + type + ", userIdList="
				+ userIdList + ", headPic=" + headPic + ", dynamicName="
				+ dynamicName + ", tag=" + tag  + ", groupUserCount="
				+ groupUserCount + ", bizCount="
				+ bizCount  + ", groupUserCountIncDel=" + groupUserCountIncDel + ", deviceId=" + deviceId + "]";
	}
	
	
}
