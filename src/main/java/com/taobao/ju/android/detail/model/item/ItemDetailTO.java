/*
 * Serializable data object for one deal item's detail, carried as the data field of the item
 * detail response. Prices, times and counts are plain longs. Nested objects hold the vertical
 * business block, the group-buy block and the list of marketing activities.
 */
package com.taobao.ju.android.detail.model.item;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemDetailTO implements Serializable {
    public String itemId;
    public String juId;
    public String shortName;
    public String longName;
    public String itemUrl;
    public String juItemUrl;
    public boolean isCollected;
    public long originalPrice;
    public long activityPrice;
    public String descframeURL;
    public long onlineStartTime;
    public long onlineEndTime;
    public long soldCount; // 团的已售数量
    public long remindCount; //团的预热人数
    public String shoujuxrzx;
    public String shoujums;
    public int itemDisplayStatus;
    public long unpaidBizOrderCount;
    /**
     * verticalBizTO, juDuoDuo and marketingActivities use the nested types defined in this
     * package.
     */
    public VerticalBizTO verticalBizTO;
    public ArrayList<String> itemFeatures;
    public ArrayList<String> itemLabels;
    public ArrayList<String> itemPics;
    public boolean isNeedShare;// 开关
    public ArrayList<String> sellingPoints;
    public ArrayList<String> showTagNames;
    public String shareWirelessPicUrl;
    public String pricePrefix;
    public String skuIntervalPriceText;
    public String activityPriceText;
    public String originalIntervalPriceText;
    public String jddWarningText;
    public boolean canAddCart;
    public int groupbuyingPeopleNumber;// 当前团参团的人数
    public String groupbuyingRuleDesc;// 该团规则文案
    public String groupbuyingRulePageUrl;
    public PintuanInfo juDuoDuo;
    /**
     * Each MarketingTO entry decides for itself whether it is a coupon, through isCoupon.
     */
    public ArrayList<MarketingTO> marketingActivities;
}
