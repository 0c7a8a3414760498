/*
 * Holds a user's custom size entry, made of a role id, a user id and an info string, mapped from
 * JSON through lowercase fastjson keys.
 */
package com.tmall.wireless.module.search.dataobject;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 尺码用户自定义信息
 */ 
public class TMSizeEditInfoDO implements Serializable{

	@JSONField(name = "roleid")
	private int roleId;
	@JSONField(name = "userid")
	private long userId;
	@JSONField(name = "sizeInfo")
	private String sizeInfo;
	
	/**
	 * getId reads roleId, and getUserid and getInfo read userId and sizeInfo, so the accessor
	 * names do not mirror the field names.
	 */
	public int getId() {
		return roleId;
	}
	public void setId(int roleId) {
		this.roleId = roleId;
	}
	public long getUserid() {
		return userId;
	}
	public void setUserid(long userId) {
		this.userId = userId;
	}
	public String getInfo() {
		return sizeInfo;
	}
	public void setInfo(String sizeInfo) {
		this.sizeInfo = sizeInfo;
	}
	@Override
	public String toString() {
		return "SizeEditInfoDO [id=" + roleId + ", userid=" + userId + ", info=" + sizeInfo + "]";
	}
}
