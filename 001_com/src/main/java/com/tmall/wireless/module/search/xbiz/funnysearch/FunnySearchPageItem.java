package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchListItemBean;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.model.DictyListItemModel;

public class FunnySearchPageItem extends DictyListItemModel {

    public FunnySearchListItemBean funnyBean;

    /**
     * Position in the business's dataList, set by updateIndexes.
     */
    public int index;

}
