/*
 * Holds per-search result state as public mutable fields: paging totals, the current sort and
 * filter selection, category ids, component model groups placed above and below the result list
 * and segment, and assorted page extras. TMSearchModel writes rn on every parse. It fills
 * priceBean, the filter nodes, totalResults, localCache, minisiteList and activeTabs only when the
 * parsed page is page 1.
 */
package com.tmall.wireless.module.search.xmodel;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.PopLayerBean;
import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.TabGroupBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.ShopInfo;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

import java.util.ArrayList;
import java.util.List;

public class SearchResultHolder {
    public String rn;

    public int sortPos;
    public String sortParam;
    public String sortName;

    public int filterType=0;

    public boolean isSelected;
    public long totalResults;
    public String style;

    public String industryId;
    public String catId;
    public String catRootId;

    public OreoDataModelGroup aboveSrpOreoModel;
    public OreoDataModelGroup belowSrpOreoModel;
    public OreoDataModelGroup aboveSegmentOreoModel;
    public OreoDataModelGroup belowSegmentOreoModel;
    public OreoLandingPageModelGroup landingPageOreoModel;
    public String searchBarIcon;
    public boolean isSPU=false;
    public boolean isCSPU=false;
    public String tpId;
    public String mlrGroupScore;

    public String bucket_id;
    public JSONObject localCache;

    public String extraBubbleImageUrl;
    public String extraBubbleActionUrl;
    public String userAreaCode;
    public boolean showFunnySearch;
    public String[] splitq;
    /**
     * Unlike the other boolean flags here this one starts true, so code that never sets it reads
     * true.
     */
    public boolean showSrpDetail=true;
    public SearchItemDO similarItem;
    public JSONObject promptResults;
    public String comboValue;

    public LocationServiceNotice locationServiceNotice;
    public PopLayerBean popLayerBean;
    public JSONObject filterNode;
    public String preFilterNode;
    public List<FilterNode> preFilterNodes;
    public PriceBean priceBean;

    /**
     * On first-page parses it is cleared and refilled in place if it already exists, and created
     * otherwise, so an existing reference stays the same list.
     */
    public ArrayList<ShopInfo> minisiteList;

    public HotData hotData;
    /**
     * Copied directly from the response tab list with no null check, so it is null whenever the
     * response has no tabs.
     */
    @Nullable
    public TabGroupBean[] activeTabs;

}
