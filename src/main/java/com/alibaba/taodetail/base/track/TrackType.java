package com.alibaba.taodetail.base.track;

/**
 * 用户跟踪类型
 * 
 * 
 */
public enum TrackType {

	/**
	 * 按钮
	 */
	BUTTON
}
