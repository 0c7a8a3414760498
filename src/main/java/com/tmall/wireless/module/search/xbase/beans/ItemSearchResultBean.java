/*
 * Describes the item-search response. It holds the product array, optional content groups placed
 * above and below the result and its segment, prompt and switch objects as fastjson JSONObjects,
 * and category and style strings. It also carries the paging and filter fields that its parser
 * sets but this class does not declare, which come from CommonSearchResultBean. Each @JSONField
 * name is the wire key, and ItemSearchResultBean_JsonLubeParser reads the same literal keys, so a
 * changed key must be changed in both places.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.FromJson;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.component.model.OreoSrpModelGroup;
import com.tmall.wireless.module.search.xbase.resultbean.ItemList;

import java.io.Serializable;

@FromJson
public class ItemSearchResultBean extends CommonSearchResultBean implements Serializable {
    /**
     * This is a fastjson JSONObject, which the parser fills by reparsing the org.json text.
     */
    @JSONField(name = "appSwitcher")
    public JSONObject appSwitcher;
    @JSONField(name = "args")
    public String args;
    @JSONField(name = "cmAboveResult")
    public OreoDataModelGroup aboveSrpOreoModel;
    @JSONField(name = "cmAboveSegment")
    public OreoDataModelGroup aboveSegmentOreoModel;
    public String bottomBtnIcon;
    public String bottomBtnUrl;
    @JSONField(name = "cmBelowResult")
    public OreoDataModelGroup belowSrpOreoModel;
    @JSONField(name = "cmBelowSegment")
    public OreoDataModelGroup belowSegmentOreoModel;
    @JSONField(name = "catId")
    public String catId;
    @JSONField(name = "catRootId")
    public String catRootId;
    @JSONField(name = "cmSRPResult")
    public OreoSrpModelGroup cmSrp;
    @JSONField(name = "cmSearchLandingPage")
    public OreoLandingPageModelGroup cmSearchLandingPage;
    /**
     * The wire key is "cspu", while the Java name carries an "is" prefix. The same applies to
     * spuRemark and isSpuRemark below.
     */
    @JSONField(name = "cspu")
    public boolean isCspu;
    @JSONField(name = "hotData")
    public HotData hotData;
    @JSONField(name = "industryId")
    public String industryId;
    @JSONField(name = "itemList")
    public ItemList itemList;
    @JSONField(name = "mlrGroupScore")
    public String mlrGroupScore;
    @JSONField(name = "poi")
    public LocationServiceNotice locationServiceNotice;
    @JSONField(name = "poplayData")
    public PopLayerBean popLayerBean;
    /**
     * Each entry is built by ItemBean_JsonLubeParser. A non-object entry leaves a null slot in
     * this array.
     */
    @JSONField(name = "productList")
    public ItemBean[] items;
    @JSONField(name = "promptResults")
    public JSONObject promptResults;
    @JSONField(name = "searchBarIcon")
    public String searchBarIcon;
    /**
     * This uses the same ItemBean shape as the product entries, filled from "similarProductInfo".
     */
    @JSONField(name = "similarProductInfo")
    public ItemBean similarItem;
    @JSONField(name = "sortType")
    public SortTypeBean sortType;
    @JSONField(name = "splitQ")
    public String[] splitq;
    @JSONField(name = "style")
    public String style;
    @JSONField(name = "spuRemark")
    public boolean isSpuRemark;
    @JSONField(name = "subTitle")
    public String subTitle;
}
