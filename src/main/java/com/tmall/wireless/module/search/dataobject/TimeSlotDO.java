/*
 * Plain holder for an hour and a minute, both ints defaulting to 0.
 */
package com.tmall.wireless.module.search.dataobject;

/**
 * 时段数据对象
 */ 
public class TimeSlotDO {
	public int hour;
	public int minute;
}
