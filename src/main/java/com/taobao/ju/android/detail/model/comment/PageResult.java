/*
 * Result of one page request: its items, the server's total count and error fields, plus flags
 * that ListDataLogic2 uses to cache a page once and to count passes through appendNextPage.
 */
package com.taobao.ju.android.detail.model.comment;

import android.text.TextUtils;

public class PageResult {

    public static final int INVALID_PAGE_SIZE = -2;

    public int totalnum=-1;//服务端处理结果
    public String errStr;
    public String errorCode;
    public boolean isCached;

    public int dealedTime = 0; //0:未被处理
    public ItemState[] data = null;

    public PageResult() {
        isCached = false;

    }

    /**
     * A missing errorCode counts as success; otherwise only the exact code "SUCCESS" does.
     */
    public boolean isSuccess() {
        return (errorCode != null) ? TextUtils.equals(errorCode, "SUCCESS") : true;
    }

}
