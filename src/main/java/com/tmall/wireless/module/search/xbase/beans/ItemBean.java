/*
 * Describes one result entry as bound by fastjson. Each JSONField names the payload key read into
 * the field below it, and many keys differ from the field names, such as picPath into img and
 * priceAsString into price. Fields without the annotation, such as endorsement, dinamicInfo and
 * skuInfoList, are matched by their own names. Nested beans, icon lists and raw fastjson
 * JSONObject maps hang off the entry for other code to read.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;

import java.io.Serializable;
import java.util.List;

public class ItemBean implements Serializable {
    @JSONField(name = "picPath")
    public String img;
    @JSONField(name = "vpicPath")
    public String vimg;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "titleNew")
    public String titleNew;
    @JSONField(name = "subTitle")
    public String subTitle;
    /**
     * The price is kept as the payload's string; no numeric parsing happens here.
     */
    @JSONField(name = "priceAsString")
    public String price;
    @JSONField(name = "originalPrice")
    public String originalPrice;
    @JSONField(name = "soldNew")
    public String soldNew;
    @JSONField(name = "vsoldNew")
    public String vSelled;
    @JSONField(name = "auctionTags")
    public String auctionTag;
    /**
     * itemId and spuId are long, so IDs beyond the int range bind without overflow; an absent key
     * leaves 0.
     */
    @JSONField(name = "itemId")
    public long itemId;
    @JSONField(name = "spuId")
    public long spuId;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "topListUrl")
    public String topListUrl;

    @JSONField(name = "shopId")
    public String shopId;
    @JSONField(name = "sellerId")
    public String sellerId;
    @JSONField(name = "shopTitle")
    public String shopName;
    @JSONField(name = "nick")
    public String nick;
    @JSONField(name = "location")
    public String location;
    @JSONField(name = "trans1Day")
    public String trans1Day;
    @JSONField(name = "featureIcon")
    public String featureIcon;

    @JSONField(name = "moreSellerFlag")
    public boolean moreSellerFlag;


    // 标签信息
    @JSONField(name = "chaopinPic")
    public String chaopinPic;
    @JSONField(name = "chaopinVPic")
    public String chaopinVPic;//v标
    /**
     * The iconChaoshiList entries become ItemCardBean objects, the same type that
     * IconBean_JsonLubeParser builds from org.json.
     */
    @JSONField(name = "iconChaoshiList")
    public List<ItemCardBean> iconBeans;
    /**
     * There is no annotation here, so fastjson matches this field by the key endorsement.
     */
    public EndorsementBean endorsement;


    @JSONField(name = "spuFst")
    public String spuFst;
    @JSONField(name = "cspuId")
    public long cspuid;
    @JSONField(name = "userRate")
    public UserRateBean userRate;// 宝贝好评
    @JSONField(name = "spuFlag")
    public boolean spuFlag;
    @JSONField(name = "sellPro")
    public String[] sellPro;// 宝贝销售属性

    /**
     * Renaming the field is harmless, but the key string must match the payload exactly, including
     * its spelling.
     */
    @JSONField(name = "apiStanderdCatItemList")
    public StandardCatItemBean[] apiStandardCatItemList;
    @JSONField(name = "srpactModuleV5")
    public OreoSrpModel srpModule;
    @JSONField(name = "dapeiList")
    public List<DaPeiItemBean> listDaPei;
    @JSONField(name = "navHotItemList")
    public NavHotItemBean[] navHotList;// 一些小标签信息
    @JSONField(name = "clickData")
    public ClickDataBean[] clickData;
    /**
     * u2iFlag and u2iTimestamp are separate fields; the timestamp is a long and reads 0 when the
     * key is absent.
     */
    @JSONField(name = "u2iFlag")
    public boolean u2iFlag;
    @JSONField(name = "u2iTimestamp")
    public long u2iTimestamp;
    @JSONField(name = "tmallAlgoResort")
    public String tmallAlgoResort;

    @JSONField(name = "descList")
    public List<String> recommendDesc;
    @JSONField(name = "recommend")
    public String recommend;

    @JSONField(name = "commonIconList")
    public List<IconMultiBean> commonIconList;
    @JSONField(name = "topIconList")
    public List<IconMultiBean> topIconList;
    @JSONField(name = "bottomIconList")
    public List<IconMultiBean> bottomIconList;

    /**
     * Kept as an untyped fastjson JSONObject, so whatever keys the payload sends under
     * detailExtraParams survive without a bean class.
     */
    @JSONField(name = "detailExtraParams")
    public JSONObject detailExtraParams;
    @JSONField(name = "moduleName")
    public String moduleName;

    @JSONField(name = "bucketId")
    public int bucketId;
    @JSONField(name = "listIcon")
    public List<IconMultiBean> listIcon;
    @JSONField(name = "flowIcon")
    public List<IconMultiBean> flowIcon;
    @JSONField(name = "titlePreIconList")
    public List<IconMultiBean> titlePreIconList;
    @JSONField(name = "benefitIconList")
    public List<IconMultiBean> benefitIconList;
    @JSONField(name = "reduce")
    public String reduce;
    @JSONField(name = "gid")
    public String gid;
    @JSONField(name = "reduceUrl")
    public String reduceUrl;
    @JSONField(name = "titlePreIconFlowList")
    public List<IconMultiBean> titlePreIconFlowList;
    @JSONField(name = "imgBelow")
    public IconMultiBean imgBelow;
    @JSONField(name = "expressInfo")
    public String expressInfo;
    @JSONField(name = "darenHeadImg")
    public String darenHeadImg;
    @JSONField(name = "darenNick")
    public String darenNick;
    @JSONField(name = "darenAction")
    public String darenAction;
    @JSONField(name = "darenContent")
    public String darenContent;
    @JSONField(name = "sellerLoc")
    public String sellerLoc;
    @JSONField(name = "poiDistance")
    public String poiDistance;
    @JSONField(name = "poiAddressDetail")
    public String poiAddrDetail;
    /**
     * Unannotated, so it binds from a key spelled dinamicInfo and stays a raw JSONObject.
     */
    public JSONObject dinamicInfo;
    /**
     * The key zhuanShuSearch is what fills recommendDescription.
     */
    @JSONField(name = "zhuanShuSearch")
    public String recommendDescription;
    /**
     * skuInfoList and skuInfoDefaultCount carry no annotation and bind from keys equal to their
     * names; skuInfoDefaultCount reads 0 when its key is absent.
     */
    public List<SkuInfo> skuInfoList;
    public int skuInfoDefaultCount;

    @JSONField(name = "topCat")
    public String topCat;

    @JSONField(name = "convergeItem")
    public List<Converge> convergeItem;//可合单商品信息

}
