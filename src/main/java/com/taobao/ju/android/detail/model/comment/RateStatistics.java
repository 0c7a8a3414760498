/*
 * Rating counts by category, stored as strings on top of PageResult; allowInteract starts false.
 */
package com.taobao.ju.android.detail.model.comment;

public class RateStatistics extends PageResult{
	public String feedGoodCount;
	public String feedNormalCount;
	public String feedBadCount;
	public String feedAllCount;
	public String feedPicCount;
	public String feedAppendCount;
	public boolean  allowInteract = false;
}
