/*
 * Holds the data for the search results page as public fields with no methods, so other classes
 * set and read them directly.
 */
package com.tmall.wireless.module.search.xmodel;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.beans.ActiveTab;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.PopLayerBean;
import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.MinisiteItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果页面返回的数据
 *
 */
public class SearchResultData {
    /**
     * 搜索请求中携带的tpId参数
     */
    public String tpId;

    /**
     * 返回小黄条活动
     */
    public HotData hotData;

    /**
     * 全部宝贝多少件
     */
    public long totalResults;

    /**
     * 猫频道来源
     */
    public String industryId;

    /**
     * 当前地址信息
     */
    public String userAreaCode;

    public SearchItemDO similarItem;

    public PriceBean priceBean;

    public PopLayerBean popLayerBean;

    /**
     * This uses the fastjson JSONObject, as do localCache and filterNode, not the org.json type.
     */
    public JSONObject promptResults;

    /**
     * 搜索打底词
     */
    public String preFilterNode;

    /**
     * 猫统计id
     */
    public String catRootId;

    public String catId;

    public List<FilterNode> preFilterNodes;

    /**
     * 拼音或者拆词的结果
     */
    public String comboValue;

    /**
     * 分栏排序的sortName
     */
    public String sortName;

    /**
     * 分栏排序的sortParam
     */
    public String sortParam;

    /**
     * 拆词数组
     */
    public String[] splitq;
    /**
     * Stored as an untyped JSON object; any structure is left to the code that reads it.
     */
    public JSONObject localCache;

    //结果页落地页
    public String style;
    public boolean isSelected;
    public String searchBarIcon;

    public String rn;


    public JSONObject filterNode;

    /**
     * Starts at 0 until a result sets it.
     */
    public int filterType = 0;

    /**
     * The two SPU flags start false, so a result that never sets them is treated as neither.
     */
    public boolean isSPU = false;

    public boolean isCSPU = false; //是否制定类目spu返回

    /**
     * Unlike the other flags here, this one starts true, so readers see true unless a result turns
     * it off.
     */
    public boolean showSrpDetail = true;

    public int sortPos;

    /**
     * Kept as a string here; nothing in this class parses it.
     */
    public String bucket_id;

    public boolean showFunnySearch;

    public String extraBubbleImageUrl;

    public String extraBubbleActionUrl;


    public OreoDataModelGroup aboveSegmentOreoModel;
    public OreoDataModelGroup aboveSrpOreoModel;
    public OreoDataModelGroup belowSegmentOreoModel;
    public OreoDataModelGroup belowSrpOreoModel;

    /**
     * May be null, so check it before iterating; an empty array and null are distinct cases.
     */
    @Nullable
    public ActiveTab[] activeTabs;
    public OreoLandingPageModelGroup landingPageOreoModel;

    /**
     * Declared as ArrayList rather than List, so it must be assigned an ArrayList or a subclass.
     */
    public ArrayList<MinisiteItem> minisiteList;

    public String mlrGroupScore;

    public LocationServiceNotice locationServiceNotice;



}
