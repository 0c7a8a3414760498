package com.taobao.ju.android.common.model.detail;

import java.io.Serializable;

/**
 * Carries an item's basic fields: names, picture, online times, original and activity prices,
 * discount, status, lock, sales count and Tmall points values. The serialVersionUID is fixed at 0.
 */
public class SimpleItemTO implements Serializable {

	private static final long serialVersionUID = 0L;

	public String picUrl;

	public String longName;

	public String shortName;
	
	public Long onlineStartTime;

	public Long onlineEndTime;

	public Long originalPrice;

	public Long activityPrice;

	public Long id;

	public Long itemId;

	public Double discount;

	public Integer itemStatus;

	public int isLock;

	public int soldCount;
	//是否是天猫积分商品
	public boolean isTmallPointExchange=false;
	//天猫积分商品的积分值
	public long tmallPoint=0;
}
