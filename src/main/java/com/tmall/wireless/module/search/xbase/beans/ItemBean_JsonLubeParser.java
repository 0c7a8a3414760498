/*
 * Builds an ItemBean from one product object in org.json form. Scalar keys are copied with typed
 * opt reads, JSON arrays become Java arrays or ArrayLists through the per-type element parsers,
 * and free-form sub-objects are rebuilt as fastjson objects. ItemSearchResultBean_JsonLubeParser
 * calls it for every "productList" entry and for "similarProductInfo". No read depends on another,
 * so the statement order carries no meaning. Scalar and array fields keep the fresh bean's values
 * when their key is absent, but nested-object fields are always reassigned.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;
import com.alibaba.fastjson.JSON;
import com.tmall.wireless.module.search.component.model.OreoSrpModel_JsonLubeParser;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean_JsonLubeParser;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@ProguardKeep
public final class ItemBean_JsonLubeParser implements Serializable {
    /**
     * A null input returns null, so a caller that passes optJSONObject(i) gets a null slot for a
     * list entry that is not a JSON object; any other input yields a new bean.
     */
    public static ItemBean parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        ItemBean itemBean = new ItemBean();
        // Each scalar read passes the field's current value as the fallback, so a value set by the
        // ItemBean constructor or an initializer survives a missing or uncoercible key. For
        // example, with no "bucketId" key, bucketId stays at its initial value rather than
        // becoming 0.
        itemBean.moduleName = object.optString("moduleName", itemBean.moduleName);
        itemBean.itemId = object.optLong("itemId", itemBean.itemId);
        itemBean.url = object.optString("url", itemBean.url);
        itemBean.title = object.optString("title", itemBean.title);
        itemBean.titleNew = object.optString("titleNew", itemBean.titleNew);
        itemBean.nick = object.optString("nick", itemBean.nick);
        // From here on, several wire keys differ from field names (picPath to img, vpicPath to
        // vimg, priceAsString to price, shopTitle to shopName, auctionTags to auctionTag). The
        // string literals must match the payload exactly, so a field can be renamed but the
        // literal cannot.
        itemBean.img = object.optString("picPath", itemBean.img);
        // This assignment happens even when "imgBelow" is absent, so any initial value is replaced
        // by whatever the icon parser returns for a null argument. The same holds for userRate,
        // endorsement and srpModule below.
        itemBean.imgBelow = IconMultiBean_JsonLubeParser.parse(object.optJSONObject("imgBelow"));
        itemBean.vimg = object.optString("vpicPath", itemBean.vimg);
        itemBean.price = object.optString("priceAsString", itemBean.price);
        itemBean.originalPrice = object.optString("originalPrice", itemBean.originalPrice);
        itemBean.soldNew = object.optString("soldNew", itemBean.soldNew);
        itemBean.vSelled = object.optString("vsoldNew", itemBean.vSelled);
        itemBean.shopId = object.optString("shopId", itemBean.shopId);
        itemBean.sellerId = object.optString("sellerId", itemBean.sellerId);
        itemBean.shopName = object.optString("shopTitle", itemBean.shopName);
        itemBean.auctionTag = object.optString("auctionTags", itemBean.auctionTag);
        itemBean.location = object.optString("location", itemBean.location);
        itemBean.sellerLoc = object.optString("sellerLoc", itemBean.sellerLoc);
        itemBean.spuId = object.optLong("spuId", itemBean.spuId);
        // optJSONArray gives null for a missing key or a non-array value, so sellPro is replaced
        // only by a real array. An empty JSON array yields a zero-length String[], not null, and
        // ["a","b"] yields a String[2] in the same order.
        JSONArray sellProArray = object.optJSONArray("sellPro");
        if (sellProArray != null) {
            int length = sellProArray.length();
            String[] values = new String[length];
            for (int i = 0; i < length; i++) {
                values[i] = sellProArray.optString(i);
            }
            itemBean.sellPro = values;
        }
        itemBean.gid = object.optString("gid", itemBean.gid);
        itemBean.spuFst = object.optString("spuFst", itemBean.spuFst);
        itemBean.spuFlag = object.optBoolean("spuFlag", itemBean.spuFlag);
        itemBean.bucketId = object.optInt("bucketId", itemBean.bucketId);
        itemBean.u2iTimestamp = object.optLong("u2iTimestamp", itemBean.u2iTimestamp);
        itemBean.u2iFlag = object.optBoolean("u2iFlag", itemBean.u2iFlag);
        // The result keeps one slot per JSON element. An entry that is not an object reaches
        // ClickDataBean_JsonLubeParser as null instead of being skipped, so [{...}, 5] still gives
        // an array of length 2.
        JSONArray clickDataArray = object.optJSONArray("clickData");
        if (clickDataArray != null) {
            int length = clickDataArray.length();
            ClickDataBean[] clickDataBeans = new ClickDataBean[length];
            for (int i = 0; i < length; i++) {
                clickDataBeans[i] = ClickDataBean_JsonLubeParser.parse(clickDataArray.optJSONObject(i));
            }
            itemBean.clickData = clickDataBeans;
        }
        itemBean.poiDistance = object.optString("poiDistance", itemBean.poiDistance);
        // The key is "poiAddressDetail" while the field is poiAddrDetail.
        itemBean.poiAddrDetail = object.optString("poiAddressDetail", itemBean.poiAddrDetail);
        itemBean.recommend = object.optString("recommend", itemBean.recommend);
        itemBean.userRate = UserRateBean_JsonLubeParser.parse(object.optJSONObject("userRate"));
        itemBean.trans1Day = object.optString("trans1Day", itemBean.trans1Day);
        JSONArray iconChaoshiArray = object.optJSONArray("iconChaoshiList");
        if (iconChaoshiArray != null) {
            int length = iconChaoshiArray.length();
            // The list is presized to the JSON length. Its element type is ItemCardBean, so
            // IconBean_JsonLubeParser's result must stay assignable to ItemCardBean for this to
            // compile.
            ArrayList<ItemCardBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconBean_JsonLubeParser.parse(iconChaoshiArray.optJSONObject(i)));
            }
            itemBean.iconBeans = list;
        }
        itemBean.topListUrl = object.optString("topListUrl", itemBean.topListUrl);
        // The text under "zhuanShuSearch" lands in recommendDescription. It is separate from the
        // "recommend" string above and from the recommendDesc list filled from "descList" just
        // below.
        itemBean.recommendDescription = object.optString("zhuanShuSearch", itemBean.recommendDescription);
        JSONArray descArray = object.optJSONArray("descList");
        if (descArray != null) {
            int length = descArray.length();
            ArrayList<String> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(descArray.optString(i));
            }
            itemBean.recommendDesc = list;
        }
        // Eight icon lists follow this same pattern, each from its own key and each parsed with
        // IconMultiBean_JsonLubeParser: top, common, bottom, benefit, titlePre, titlePreFlow,
        // listIcon and flowIcon. A missing key leaves the field untouched, while an empty array
        // sets an empty list.
        JSONArray topIconArray = object.optJSONArray("topIconList");
        if (topIconArray != null) {
            int length = topIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(topIconArray.optJSONObject(i)));
            }
            itemBean.topIconList = list;
        }
        JSONArray commonIconArray = object.optJSONArray("commonIconList");
        if (commonIconArray != null) {
            int length = commonIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(commonIconArray.optJSONObject(i)));
            }
            itemBean.commonIconList = list;
        }
        JSONArray bottomIconArray = object.optJSONArray("bottomIconList");
        if (bottomIconArray != null) {
            int length = bottomIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(bottomIconArray.optJSONObject(i)));
            }
            itemBean.bottomIconList = list;
        }
        JSONArray benefitIconArray = object.optJSONArray("benefitIconList");
        if (benefitIconArray != null) {
            int length = benefitIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(benefitIconArray.optJSONObject(i)));
            }
            itemBean.benefitIconList = list;
        }
        itemBean.endorsement = EndorsementBean_JsonLubeParser.parse(object.optJSONObject("endorsement"));
        JSONArray titlePreIconArray = object.optJSONArray("titlePreIconList");
        if (titlePreIconArray != null) {
            int length = titlePreIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(titlePreIconArray.optJSONObject(i)));
            }
            itemBean.titlePreIconList = list;
        }
        JSONArray titlePreIconFlowArray = object.optJSONArray("titlePreIconFlowList");
        if (titlePreIconFlowArray != null) {
            int length = titlePreIconFlowArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(titlePreIconFlowArray.optJSONObject(i)));
            }
            itemBean.titlePreIconFlowList = list;
        }
        JSONArray listIconArray = object.optJSONArray("listIcon");
        if (listIconArray != null) {
            int length = listIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(listIconArray.optJSONObject(i)));
            }
            itemBean.listIcon = list;
        }
        JSONArray flowIconArray = object.optJSONArray("flowIcon");
        if (flowIconArray != null) {
            int length = flowIconArray.length();
            ArrayList<IconMultiBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(IconMultiBean_JsonLubeParser.parse(flowIconArray.optJSONObject(i)));
            }
            itemBean.flowIcon = list;
        }
        // Converge entries come from the supermarket bean package but follow the same
        // one-slot-per-element rule as the icon lists.
        JSONArray convergeArray = object.optJSONArray("convergeItem");
        if (convergeArray != null) {
            int length = convergeArray.length();
            ArrayList<Converge> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(Converge_JsonLubeParser.parse(convergeArray.optJSONObject(i)));
            }
            itemBean.convergeItem = list;
        }
        // The key "dapeiList" fills listDaPei.
        JSONArray daPeiArray = object.optJSONArray("dapeiList");
        if (daPeiArray != null) {
            int length = daPeiArray.length();
            ArrayList<DaPeiItemBean> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(DaPeiItemBean_JsonLubeParser.parse(daPeiArray.optJSONObject(i)));
            }
            itemBean.listDaPei = list;
        }
        JSONArray skuInfoArray = object.optJSONArray("skuInfoList");
        if (skuInfoArray != null) {
            int length = skuInfoArray.length();
            ArrayList<SkuInfo> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(SkuInfo_JsonLubeParser.parse(skuInfoArray.optJSONObject(i)));
            }
            itemBean.skuInfoList = list;
        }
        itemBean.skuInfoDefaultCount = object.optInt("skuInfoDefaultCount", itemBean.skuInfoDefaultCount);
        itemBean.moreSellerFlag = object.optBoolean("moreSellerFlag", itemBean.moreSellerFlag);
        // The key is spelled "cspuId" with a capital I, and it is read as a long into cspuid.
        itemBean.cspuid = object.optLong("cspuId", itemBean.cspuid);
        itemBean.expressInfo = object.optString("expressInfo", itemBean.expressInfo);
        itemBean.topCat = object.optString("topCat", itemBean.topCat);
        itemBean.reduce = object.optString("reduce", itemBean.reduce);
        itemBean.reduceUrl = object.optString("reduceUrl", itemBean.reduceUrl);
        // optJSONObject is null for a missing or non-object value, and in that case the field is
        // left alone. Otherwise the object is printed to text and parsed again by fastjson,
        // producing a com.alibaba.fastjson.JSONObject that shares nothing with the org.json input.
        // This costs one full serialize and parse per item.
        JSONObject detailExtraParamsObject = object.optJSONObject("detailExtraParams");
        if (detailExtraParamsObject != null) {
            itemBean.detailExtraParams = JSON.parseObject(detailExtraParamsObject.toString());
        }
        itemBean.darenContent = object.optString("darenContent", itemBean.darenContent);
        itemBean.darenAction = object.optString("darenAction", itemBean.darenAction);
        itemBean.darenHeadImg = object.optString("darenHeadImg", itemBean.darenHeadImg);
        itemBean.darenNick = object.optString("darenNick", itemBean.darenNick);
        itemBean.chaopinPic = object.optString("chaopinPic", itemBean.chaopinPic);
        itemBean.chaopinVPic = object.optString("chaopinVPic", itemBean.chaopinVPic);
        // The OreoSrpModel parser reads the key "srpactModuleV5", not "srpModule".
        itemBean.srpModule = OreoSrpModel_JsonLubeParser.parse(object.optJSONObject("srpactModuleV5"));
        JSONArray navHotArray = object.optJSONArray("navHotItemList");
        if (navHotArray != null) {
            int length = navHotArray.length();
            NavHotItemBean[] navHotItemBeans = new NavHotItemBean[length];
            for (int i = 0; i < length; i++) {
                navHotItemBeans[i] = NavHotItemBean_JsonLubeParser.parse(navHotArray.optJSONObject(i));
            }
            itemBean.navHotList = navHotItemBeans;
        }
        itemBean.featureIcon = object.optString("featureIcon", itemBean.featureIcon);
        itemBean.subTitle = object.optString("subTitle", itemBean.subTitle);
        // The key literal "apiStanderdCatItemList" is spelled differently from the field
        // apiStandardCatItemList. The literal must match the payload exactly as the payload spells
        // it.
        JSONArray standardCatArray = object.optJSONArray("apiStanderdCatItemList");
        if (standardCatArray != null) {
            int length = standardCatArray.length();
            StandardCatItemBean[] standardCatItemBeans = new StandardCatItemBean[length];
            for (int i = 0; i < length; i++) {
                standardCatItemBeans[i] = StandardCatItemBean_JsonLubeParser.parse(standardCatArray.optJSONObject(i));
            }
            itemBean.apiStandardCatItemList = standardCatItemBeans;
        }
        itemBean.tmallAlgoResort = object.optString("tmallAlgoResort", itemBean.tmallAlgoResort);
        // The same text round trip as detailExtraParams applies, and the literal key is
        // "dinamicInfo".
        JSONObject dinamicInfoObject = object.optJSONObject("dinamicInfo");
        if (dinamicInfoObject != null) {
            itemBean.dinamicInfo = JSON.parseObject(dinamicInfoObject.toString());
        }
        return itemBean;
    }
}
