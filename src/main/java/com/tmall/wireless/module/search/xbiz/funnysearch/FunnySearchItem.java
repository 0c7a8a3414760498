/*
 * Result list entry that carries one feed bean and its position, which
 * FunnySearchBusiness.refreshItems keeps current.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchListItemBean;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

/**
 * 逗趣搜索结果扩展
 */
public class FunnySearchItem extends ResultItem {

    public FunnySearchListItemBean funnyBean;

    public int index;
}
