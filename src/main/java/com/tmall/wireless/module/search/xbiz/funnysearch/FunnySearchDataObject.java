/*
 * Wraps a funny-search list bean as a ResultItem, adding an integer index alongside it.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchListItemBean;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

public class FunnySearchDataObject extends ResultItem {
    /**
     * Public and mutable, and null until a caller assigns it.
     */
    public FunnySearchListItemBean funnyBean;
    public int index;
}
