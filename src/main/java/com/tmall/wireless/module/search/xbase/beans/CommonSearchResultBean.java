/*
 * Carries a response payload bound by fastjson, on top of whatever SearchResultBaseBean declares;
 * each JSONField annotation names the payload key for the field beneath it. Paging counters, the
 * keyword, tab groups, and the price and filter modules sit side by side.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

import java.util.List;

public class CommonSearchResultBean extends SearchResultBaseBean {
    @JSONField(name = "totalItem")
    public int totalItem;
    @JSONField(name = "totalPage")
    public int totalPage;
    @JSONField(name = "page")
    public Page page;
    @JSONField(name = "pageDiff")
    public int pageDiff;

    @JSONField(name = "keyWord")
    public String keyWord;
    @JSONField(name = "tpid")
    public String tpid;

    @JSONField(name = "fromType")
    public int fromType;

    /**
     * When the key is absent the initializer stands, so showFunnySearch reads false and
     * showSrpDetail reads true.
     */
    @JSONField(name = "showFunnySearch")
    public boolean showFunnySearch = false;
    @JSONField(name = "showSrpDetail")
    public boolean showSrpDetail = true;

    @JSONField(name = "apiTabTypeList")
    public TabGroupBean[] apiTabTypeList;

    @JSONField(name = "minisiteList")
    public MinisiteBean[] minisites;

    // 搜索条件的筛选项
    @JSONField(name = "filterNode")
    public JSONObject filterNode;

    @JSONField(name = "priceModule")
    public PriceBean priceBean;

    @JSONField(name = "userAreaCode")
    public String userAreaCode;//地域信息
    @JSONField(name = "bucketId")
    public int bucketId;

    @JSONField(name = "rn")
    public String rn;

    @JSONField(name = "localCache")
    public JSONObject localCache;//localCache扩展字段

    /**
     * The key preFilterNodeList lands in a String, separate from preFilterNodes, which binds as a
     * list of FilterNode.
     */
    @JSONField(name = "preFilterNodeList")
    public String preFilterNode;
    @JSONField(name = "highlightTitle")
    public String highlightTitle;
    @JSONField(name = "preFilterNodes")
    public List<FilterNode> preFilterNodes;
}
