/*
 * Serializable snapshot of an item's activity price, discount, sales, purchase limit, online
 * window, status and postage type, filled from an ItemMO by copyFrom.
 */
package com.taobao.jusdk.model.tbitem;

import com.taobao.jusdk.model.ItemMO;

import java.io.Serializable;

public class JhsItemInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 当前价格
	 */
	public Double activityPrice;
	/**
	 * 折扣
	 */
	public Double discount;
	/**
	 * 活动id
	 */
	public Long groupId;
	/**
	 * JhsItemStatus
	 */
	public String jhsItemStatus;
	/**
	 * 现在销量
	 */
	public Long soldCount;
	/**
	 * 限购数量
	 */
	public Long limitNum;
	/**
	 * 活动结束时间
	 */
	public Long onlineEndTime;
	/**
	 * 活动开始时间
	 */
	public Long onlineStartTime;
	/**
	 * 包邮类型
	 */
	public Long payPostage;
	/**
	 * Copies field by field, so itemMO must be non-null; soldCount and payPostage go through
	 * intValue() before boxing as Long, and itemStatus is stored as its String.valueOf text.
	 */
	public void copyFrom(ItemMO itemMO) {
			activityPrice=Double.valueOf(itemMO.activityPrice);
			discount=itemMO.discount;
			groupId=itemMO.groupId;
			soldCount=Long.valueOf(itemMO.soldCount.intValue());
			limitNum=Long.valueOf(itemMO.limitNum);
			onlineStartTime=itemMO.onlineStartTime;
			onlineEndTime=itemMO.onlineEndTime;
			jhsItemStatus=String.valueOf(itemMO.itemStatus);
			payPostage=Long.valueOf(itemMO.payPostage.intValue());
		}
	
}
