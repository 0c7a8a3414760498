/*
 * Builds shop guide entries from JSON using lenient opt reads, so missing keys become 0 or an
 * empty string and nothing is validated. createWithJSONArray maps each array element to one
 * instance.
 */
package com.tmall.wireless.module.search.xbase.beans.datatype;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺导购信息.
 *
 * 无线搜索业务
 */
public class ShopInfo extends TMBaseType {
    public ShopInfo() {
    }

    /**
     * A null argument leaves every field at its Java default. Missing string keys give an empty
     * string rather than null.
     */
    public ShopInfo(JSONObject shopInfo) {
        if (null != shopInfo) {
            id = shopInfo.optLong("id");
            type = shopInfo.optInt("type");
            shopId = shopInfo.optLong("shopId");
            logo = shopInfo.optString("logo");
            url = shopInfo.optString("url");
            name = shopInfo.optString("name");
            shopName = shopInfo.optString("shopName");
            sellerId = shopInfo.optLong("sellerId");
        }
    }

    /**
     * 未实现, 始终返回 null
     */
    @Override
    public JSONObject toJSONData() {
        return null;
    }

    public static ArrayList<ShopInfo> createWithJSONArray(JSONArray shopInfoArray) {
        // Returns null for a null array but an empty list for an empty array, so callers must
        // handle both.
        ArrayList<ShopInfo> shopInfoList = null;

        if (null != shopInfoArray) {
            shopInfoList = new ArrayList<ShopInfo>();
            for (int i = 0; i < shopInfoArray.length(); i++) {
                ShopInfo shopInfo = new ShopInfo(shopInfoArray.optJSONObject(i));
                // A constructor call never yields null, so every element is added. A non-object
                // element becomes an entry with default fields.
                if (null != shopInfo) {
                    shopInfoList.add(shopInfo);
                }
            }
        }

        return shopInfoList;
    }

    /**
     * 类型
     */
    public int type;
    /**
     * 导购台id
     */
    public long id;
    /**
     * 店铺id
     */
    public long shopId;
    /**
     * 图片
     */
    public String logo;
    /**
     * 跳转地址
     */
    public String url;
    /**
     * 名称
     */
    public String name;
    /**
     * 店铺名
     */
    public String shopName;
    /**
     * 卖家id
     */
    public long sellerId;
}
