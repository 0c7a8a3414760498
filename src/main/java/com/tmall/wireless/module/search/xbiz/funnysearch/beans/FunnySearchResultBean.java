/*
 * Search response that adds resultList, the parsed card array, to the shared fields of
 * CommonSearchResultBean.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.beans;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbase.beans.CommonSearchResultBean;

public class FunnySearchResultBean extends CommonSearchResultBean {
    @JSONField(name = "resultList")
    public FunnySearchListItemBean[] resultList;
}
