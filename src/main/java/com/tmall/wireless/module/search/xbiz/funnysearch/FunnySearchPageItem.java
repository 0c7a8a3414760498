/*
 * Wraps one funny search result bean as a list item; index is its position in dataList, written by
 * updateIndexes.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchListItemBean;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

public class FunnySearchPageItem extends ResultItem {

    public FunnySearchListItemBean funnyBean;

    public int index;

}
