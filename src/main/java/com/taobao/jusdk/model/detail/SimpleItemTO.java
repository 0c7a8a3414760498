/*
 * Base serializable item record shared with the detail class: ids, picture, names, prices,
 * discount, online window, status, lock flag, points and sales count.
 */
package com.taobao.jusdk.model.detail;

import java.io.Serializable;

/**
 * 最基本的公共单品信息
 */
public class SimpleItemTO implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 0L;
	
	/**
	 * 存入history 需要id
	 */
	public Long id;
	
	/**
	 * 原来的数据结构，实际上等同于id
	 */
	public Long itemId;
	
	public String picUrl;
	
	/**
	 * 项目名称，主要展示用
	 */
	public String longName;
	public String shortName;
	
	/**
	 * Prices are held as Long objects, so they may be null when absent, unlike the primitive
	 * tmallPoint, which defaults to 0.
	 */
	public Long originalPrice;
	
	public Long activityPrice;
	
	public Double discount;
	
	public Long onlineStartTime;
	public Long onlineEndTime;
	
	public Integer itemStatus;
	
	public int isLock;
	
	public boolean isTmallPointExchange = false;
	
	public long tmallPoint = 0;
	
	/**
	 * 销量
	 */
	public int soldCount;
		
}
