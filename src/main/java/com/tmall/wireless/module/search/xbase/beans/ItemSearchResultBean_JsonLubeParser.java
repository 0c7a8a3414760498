/*
 * Turns a whole item-search response in org.json form into an ItemSearchResultBean. It first sets
 * the paging, filter, tab and cache fields inherited from CommonSearchResultBean, then the fields
 * this bean declares. Product entries and the similar product go through ItemBean_JsonLubeParser,
 * and the content groups go through the Oreo group parsers. Array fields are replaced only when
 * their key holds a JSON array, and free-form objects are copied into fastjson objects by a text
 * round trip. Nested-object fields are assigned unconditionally from their parser's result.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.alibaba.fastjson.JSON;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup_JsonLubeParser;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup_JsonLubeParser;
import com.tmall.wireless.module.search.component.model.OreoSrpModelGroup_JsonLubeParser;
import com.tmall.wireless.module.search.xbase.resultbean.ItemList_JsonLubeParser;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class ItemSearchResultBean_JsonLubeParser implements Serializable {
    /**
     * A null input returns null. Otherwise a new bean is returned, and scalar fallbacks are the
     * bean's freshly constructed values.
     */
    public static ItemSearchResultBean parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        ItemSearchResultBean itemSearchResultBean = new ItemSearchResultBean();
        // This block, through totalPage, fills fields that are not declared in
        // ItemSearchResultBean, so they are inherited. Each read falls back to the field's current
        // value when the key is missing.
        itemSearchResultBean.totalResults = object.optLong("totalResults", itemSearchResultBean.totalResults);
        itemSearchResultBean.pageSize = object.optInt("pageSize", itemSearchResultBean.pageSize);
        itemSearchResultBean.currentPage = object.optInt("currentPage", itemSearchResultBean.currentPage);
        itemSearchResultBean.success = object.optBoolean("success", itemSearchResultBean.success);
        itemSearchResultBean.page = Page_JsonLubeParser.parse(object.optJSONObject("page"));
        itemSearchResultBean.totalItem = object.optInt("totalItem", itemSearchResultBean.totalItem);
        itemSearchResultBean.keyWord = object.optString("keyWord", itemSearchResultBean.keyWord);
        itemSearchResultBean.rn = object.optString("rn", itemSearchResultBean.rn);
        itemSearchResultBean.highlightTitle = object.optString("highlightTitle", itemSearchResultBean.highlightTitle);
        itemSearchResultBean.totalPage = object.optInt("totalPage", itemSearchResultBean.totalPage);
        // There is one MinisiteBean slot per JSON element, and a non-object element becomes null
        // because MinisiteBean_JsonLubeParser returns null for null. A missing or non-array key
        // leaves minisites untouched.
        JSONArray minisiteArray = object.optJSONArray("minisiteList");
        if (minisiteArray != null) {
            int length = minisiteArray.length();
            MinisiteBean[] minisiteBeans = new MinisiteBean[length];
            for (int i = 0; i < length; i++) {
                minisiteBeans[i] = MinisiteBean_JsonLubeParser.parse(minisiteArray.optJSONObject(i));
            }
            itemSearchResultBean.minisites = minisiteBeans;
        }
        JSONObject filterNodeObject = object.optJSONObject("filterNode");
        if (filterNodeObject != null) {
            // The object is printed and reparsed by fastjson, giving a separate
            // com.alibaba.fastjson.JSONObject. The same round trip is used for localCache,
            // promptResults and appSwitcher.
            itemSearchResultBean.filterNode = JSON.parseObject(filterNodeObject.toString());
        }
        // The raw text under "preFilterNodeList" goes to the string field preFilterNode. The
        // parsed FilterNode list comes from the different key "preFilterNodes", so the two fields
        // can disagree.
        itemSearchResultBean.preFilterNode = object.optString("preFilterNodeList", itemSearchResultBean.preFilterNode);
        JSONArray preFilterNodeArray = object.optJSONArray("preFilterNodes");
        if (preFilterNodeArray != null) {
            int length = preFilterNodeArray.length();
            ArrayList<FilterNode> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(FilterNode_JsonLubeParser.parse(preFilterNodeArray.optJSONObject(i)));
            }
            itemSearchResultBean.preFilterNodes = list;
        }
        // The key "priceModule" fills priceBean, and the field is reassigned even when the key is
        // absent.
        itemSearchResultBean.priceBean = PriceBean_JsonLubeParser.parse(object.optJSONObject("priceModule"));
        itemSearchResultBean.tpid = object.optString("tpid", itemSearchResultBean.tpid);
        itemSearchResultBean.userAreaCode = object.optString("userAreaCode", itemSearchResultBean.userAreaCode);
        itemSearchResultBean.showFunnySearch = object.optBoolean("showFunnySearch", itemSearchResultBean.showFunnySearch);
        JSONArray tabTypeArray = object.optJSONArray("apiTabTypeList");
        if (tabTypeArray != null) {
            int length = tabTypeArray.length();
            // The array's declared type is TabGroupBean, but every element comes from
            // ActiveTabBean_JsonLubeParser, whose result must therefore be assignable to
            // TabGroupBean.
            TabGroupBean[] tabGroupBeans = new TabGroupBean[length];
            for (int i = 0; i < length; i++) {
                tabGroupBeans[i] = ActiveTabBean_JsonLubeParser.parse(tabTypeArray.optJSONObject(i));
            }
            itemSearchResultBean.apiTabTypeList = tabGroupBeans;
        }
        JSONObject localCacheObject = object.optJSONObject("localCache");
        if (localCacheObject != null) {
            itemSearchResultBean.localCache = JSON.parseObject(localCacheObject.toString());
        }
        itemSearchResultBean.fromType = object.optInt("fromType", itemSearchResultBean.fromType);
        itemSearchResultBean.pageDiff = object.optInt("pageDiff", itemSearchResultBean.pageDiff);
        itemSearchResultBean.showSrpDetail = object.optBoolean("showSrpDetail", itemSearchResultBean.showSrpDetail);
        itemSearchResultBean.bucketId = object.optInt("bucketId", itemSearchResultBean.bucketId);
        // popLayerBean and hotData are always reassigned, so a missing key replaces any initial
        // value with what their parsers return for null.
        itemSearchResultBean.popLayerBean = PopLayerBean_JsonLubeParser.parse(object.optJSONObject("poplayData"));
        itemSearchResultBean.hotData = HotData_JsonLubeParser.parse(object.optJSONObject("hotData"));
        JSONArray splitQArray = object.optJSONArray("splitQ");
        if (splitQArray != null) {
            int length = splitQArray.length();
            String[] values = new String[length];
            for (int i = 0; i < length; i++) {
                values[i] = splitQArray.optString(i);
            }
            itemSearchResultBean.splitq = values;
        }
        itemSearchResultBean.isSpuRemark = object.optBoolean("spuRemark", itemSearchResultBean.isSpuRemark);
        itemSearchResultBean.bottomBtnIcon = object.optString("bottomBtnIcon", itemSearchResultBean.bottomBtnIcon);
        itemSearchResultBean.bottomBtnUrl = object.optString("bottomBtnUrl", itemSearchResultBean.bottomBtnUrl);
        itemSearchResultBean.isCspu = object.optBoolean("cspu", itemSearchResultBean.isCspu);
        itemSearchResultBean.style = object.optString("style", itemSearchResultBean.style);
        // A non-object entry in "productList" becomes a null ItemBean, because optJSONObject gives
        // null and ItemBean_JsonLubeParser returns null for null. For example, [{...}, "x"] yields
        // an array of length 2 whose second slot is null.
        JSONArray productArray = object.optJSONArray("productList");
        if (productArray != null) {
            int length = productArray.length();
            ItemBean[] itemBeans = new ItemBean[length];
            for (int i = 0; i < length; i++) {
                itemBeans[i] = ItemBean_JsonLubeParser.parse(productArray.optJSONObject(i));
            }
            itemSearchResultBean.items = itemBeans;
        }
        itemSearchResultBean.itemList = ItemList_JsonLubeParser.parse(object.optJSONObject("itemList"));
        itemSearchResultBean.sortType = SortTypeBean_JsonLubeParser.parse(object.optJSONObject("sortType"));
        itemSearchResultBean.cmSearchLandingPage = OreoLandingPageModelGroup_JsonLubeParser.parse(object.optJSONObject("cmSearchLandingPage"));
        // The five Oreo groups are parsed independently from their own keys, and each field is
        // reassigned even when its key is absent.
        itemSearchResultBean.aboveSegmentOreoModel = OreoDataModelGroup_JsonLubeParser.parse(object.optJSONObject("cmAboveSegment"));
        itemSearchResultBean.belowSegmentOreoModel = OreoDataModelGroup_JsonLubeParser.parse(object.optJSONObject("cmBelowSegment"));
        itemSearchResultBean.aboveSrpOreoModel = OreoDataModelGroup_JsonLubeParser.parse(object.optJSONObject("cmAboveResult"));
        itemSearchResultBean.cmSrp = OreoSrpModelGroup_JsonLubeParser.parse(object.optJSONObject("cmSRPResult"));
        itemSearchResultBean.belowSrpOreoModel = OreoDataModelGroup_JsonLubeParser.parse(object.optJSONObject("cmBelowResult"));
        itemSearchResultBean.args = object.optString("args", itemSearchResultBean.args);
        // LocationServiceNotice_JsonLubeParser returns null for null. A missing or non-object
        // "poi" therefore sets locationServiceNotice to null, overwriting any initial value.
        itemSearchResultBean.locationServiceNotice = LocationServiceNotice_JsonLubeParser.parse(object.optJSONObject("poi"));
        JSONObject promptResultsObject = object.optJSONObject("promptResults");
        if (promptResultsObject != null) {
            itemSearchResultBean.promptResults = JSON.parseObject(promptResultsObject.toString());
        }
        // This is null whenever "similarProductInfo" is absent or not an object, for the same
        // reason as locationServiceNotice above.
        itemSearchResultBean.similarItem = ItemBean_JsonLubeParser.parse(object.optJSONObject("similarProductInfo"));
        JSONObject appSwitcherObject = object.optJSONObject("appSwitcher");
        if (appSwitcherObject != null) {
            itemSearchResultBean.appSwitcher = JSON.parseObject(appSwitcherObject.toString());
        }
        itemSearchResultBean.searchBarIcon = object.optString("searchBarIcon", itemSearchResultBean.searchBarIcon);
        itemSearchResultBean.subTitle = object.optString("subTitle", itemSearchResultBean.subTitle);
        itemSearchResultBean.industryId = object.optString("industryId", itemSearchResultBean.industryId);
        itemSearchResultBean.catId = object.optString("catId", itemSearchResultBean.catId);
        itemSearchResultBean.mlrGroupScore = object.optString("mlrGroupScore", itemSearchResultBean.mlrGroupScore);
        itemSearchResultBean.catRootId = object.optString("catRootId", itemSearchResultBean.catRootId);
        return itemSearchResultBean;
    }
}
