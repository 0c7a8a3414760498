/*
 * Holds one shop entry's data as public fields, including a nested array of the shop's items. The
 * one piece of logic is isKaShop. It combines the guideType inherited from ResultItem with this
 * class's background picture to classify the entry.
 */
package com.tmall.wireless.module.search.dataobject;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbase.beans.ShopIntroBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.List;

/**
 * 导购数据对象
 */ 
public class ShopInfoDO extends ResultItem
{
	public String url = null;
    public List<IconMultiBean> iconList;
    public List<IconMultiBean> titleAfterIconList;

    public String rn;
    public String shopBackgroundPic;
    /**
     * fastjson maps the JSON key "intro" onto this field, so the Java name does not match the
     * payload key.
     */
    @JSONField(name = "intro")
    public ShopIntroBean shopIntroductionBean;

    public long index;

	public String count = null;
    public String attention;
    public String picurl;
    public String title;
    public String type = null;
    public String dsr;
    public String shopLoc;
    public String grant_brand = null;
    public String promotions = null;
    public String query;
    public ShopItemDO[] items;
    public String uid = null;
    public String similarShop;
    public String searchInShop;
    /**
     * Static nested class, so it can be created and deserialized without a ShopInfoDO instance;
     * each entry of items is one of these.
     */
    public static class ShopItemDO{
    	public String pic;
    	public String price;
    	public boolean isWm;
    	public long itemId;
    	public String loc;
    	public String monthSold;
    	public String title;
    }

    /**
     * @return true 是ka导购 否则不是
     */
    public boolean isKaShop() {
        // Both tests must pass. A matching guideType with a null or empty shopBackgroundPic still
        // returns false, because TextUtils.isEmpty treats null and "" alike.
        return  guideType == TMSearchViewTypeMapping.GUIDE_TYPE_KA_SHOP_ITEM.getType()
                &&!TextUtils.isEmpty(shopBackgroundPic);
    }
}
