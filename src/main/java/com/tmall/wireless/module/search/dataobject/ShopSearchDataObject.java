/*
 * Holds one shop row of the search results: plain fields filled from the response, a nested type
 * for the shop's sample goods kept in items, and isKaShop, which combines the guideType inherited
 * from ResultItem with shopBackgroundPic to decide whether the row is a KA shop.
 */
package com.tmall.wireless.module.search.dataobject;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbase.beans.ShopIntroductionBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.List;

/**
 * 店铺列表的Item信息类
 */
public class ShopSearchDataObject extends ResultItem {
    public String title   = null;

    public String url = null;

    public String type = null;

    public String grant_brand = null;

    public String promotions = null;

    public String picurl  = null;

    public String count = null;

    public long  index;
    
    /**
     * Sample goods shown on the shop row, each a TMShopItem. It starts as null, so readers must
     * check it before iterating.
     */
    public TMShopItem[] items = null;

    public String uid = null;

    public List<IconMultiBean> iconList = null;

    public List<IconMultiBean> titleAfterIconList = null;

    public String dsr = null;

    public String shopLoc = null;

    public String query = null;

    public String rn = null;

    public String searchInShop = null;

    /**
     * Besides being a picture address, this is the second condition isKaShop checks, and a null or
     * empty value makes that check fail.
     */
    public String shopBackgroundPic = null;

    /**
     * 店铺的粉丝hover
     */
    public String attention = null;

    public String similarShop = null;

    /**
     * The JSON key intro is read into this field.
     */
    @JSONField(name = "intro")
    public ShopIntroductionBean shopIntroductionBean;

    //商品
    public static class TMShopItem {
        /**
         * Item ids here are longs, while GoodsSearchDataObject stores itemId as a String.
         */
        public long itemId;
        public String title;
        public String loc;
        public String price;
        public String monthSold;
        public String pic;
        public boolean isWm;
    }

    /**
     * Both conditions are needed: the KA guide type and a non-empty background picture. If either
     * is missing, this returns false.
     */
    public boolean isKaShop() {
        return guideType == TMSearchViewTypeMapping.GUIDE_TYPE_KA_SHOP_ITEM.getType() && !TextUtils.isEmpty(shopBackgroundPic);
    }
}
