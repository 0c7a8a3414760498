/*
 * Holds one fetched page: its items, error fields and processing flags.
 */
package com.taobao.ju.android.detail.model.comment;

import android.text.TextUtils;

public class PageDataObject {
	public String errorCode;

	public String errStr;

	public int totalnum = -1;

	public ItemDataObject[] data = null;

	public boolean isCached = false; // 该数据是否已被CACHE

	public int dealedTime = 0; // 数据被处理的次数
	
	public static final int INVALID_PAGE_SIZE = -2;

	public PageDataObject() {
	}
	
	public boolean isSuccess()
	{
		// A null error code counts as success, as does the exact code "SUCCESS".
		if(errorCode != null)
		{
			return TextUtils.equals(errorCode, "SUCCESS");
		}
		return true;
	}
}
