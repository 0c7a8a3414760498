/*
 * Holds one shop as fastjson reads it from search results, covering the seller id, logo, title,
 * rating text, location, header extras, icon lists and the shop's items. Fields with @JSONField
 * take the key named there, and the rest are bound by their own field names. The nested intro,
 * icon and item entries are mapped into their own bean types.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoBean implements Serializable {
    /**
     * 卖家用户id
     */
    @JSONField(name = "userId")
    public long uid;
    /**
     * 店铺logo
     */
    @JSONField(name = "shopPic")
    public String img;
    /**
     * 店铺标题
     */
    @JSONField(name = "shopTitle")
    public String title;
    /**
     * 商家类型
     */
    @JSONField(name = "shopType")
    public String type;
    /**
     * 店铺搜索引导
     */
    public String searchInShop;
    /**
     * 店铺dsr信息
     */
    @JSONField(name = "dsrInfo")
    public String dsr;
    /**
     * 店铺所在地
     */
    @JSONField(name = "shopLoc")
    public String shopLoc;
    /**
     * -------------楼层属性-----------------------
     */
    public String moduleName;
    /**
     * 顶部属性
     */
    @JSONField(name = "totalFans")
    public String attention;//关注
    /**
     * Fields from here down to shopIntroductionBean are mapped from keys that differ from the
     * field names, such as totalFans filling attention.
     */
    @JSONField(name = "grantBrand")
    public String grantBrand;//品牌授权
    @JSONField(name = "similarShop")
    public String similarShop;//相似店铺
    @JSONField(name = "shopBgPic")
    public String shopBackgroundPic;//店铺定制背景图
    /**
     * The intro object becomes a ShopIntroBean, whose int type is compared against that class's
     * constants.
     */
    @JSONField(name = "intro")
    public ShopIntroBean shopIntroductionBean;//店铺口号

    /**
     * With no annotation this binds to a key literally named dinamicInfo and keeps it as an
     * untyped fastjson JSONObject.
     */
    public JSONObject dinamicInfo;

    @JSONField(name = "titlePreIconList")
    public List<IconMultiBean> iconList; //title 前面
    @JSONField(name = "titleAfterIconList")
    public List<IconMultiBean> titleAfterIconList; //title 后面

    @JSONField(name = "items")
    public ShopItemInfoBean[] items;

    /**
     * Read from uniqCount, not from a count key.
     */
    @JSONField(name = "uniqCount")
    public int count;
}
