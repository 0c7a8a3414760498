/*
 * One search result: raw JSON data, a guide type defaulting to the item type, and an exposure
 * flag.
 */
package com.tmall.wireless.module.search.xmodel.xbase.dictylist.item;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;

public class ResultItem {
    public JSONObject dataJson;
    public int guideType = TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.getType();  //默认是item
    public boolean hasExposure; //是否曝光过
}
