/*
 * Carries one action: an event id such as OPEN_URL_EVENT or MODIFY_PARAM_AND_SEARCH_EVENT, a url
 * and a TMStaRecord.
 */
package com.tmall.wireless.module.search.weapp;

import com.tmall.wireless.datatype.TMStaRecord;

public class TMSearchWeAppActionParam {

    /**
     * 打开页面
     */
    public final static int OPEN_URL_EVENT = 1;

    /**
     * 修改参数 和 调搜索事件
     */
    public final static int MODIFY_PARAM_AND_SEARCH_EVENT = 2;


    public int msgId;

    public String url;

    public TMStaRecord staRecord;

}
