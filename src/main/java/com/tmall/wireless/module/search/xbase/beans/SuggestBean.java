package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.module.search.xbiz.input.bean.HKShopItemBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestBannerBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestShopInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one suggestion response as fastjson fills it: word lists, history and related searches,
 * shops, SKU and SPU data, banners and several flags.
 */
public class SuggestBean implements Serializable {
    /**
     * Defaults to true and is overwritten only when the success key is present.
     */
    @JSONField(name = "success")
    public boolean success = true;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * 本地词条列表
     */
    public List<MatchItem> localSuggest;
    /**
     * 行业词
     */
    @JSONField(name = "query")
    public String query;
    /**
     * 类目词列表
     */
    @JSONField(name = "result")
    public ArrayList<ArrayList<String>> result;

    /**
     * Mapped from the key suggest_rn.
     */
    @JSONField(name = "suggest_rn")
    public String suggestRn;
    /**
     * 最近搜索词
     */
    @JSONField(name = "history")
    public SuggestMagicItemBean[] history;
    /**
     * 相关搜索
     */
    @JSONField(name = "magic")
    public SuggestMagicItemBean[] magic;
    /**
     * 相关店铺
     */
    @JSONField(name = "shop")
    public SuggestShop[] shop;
    /**
     * Defaults to "text" when the type key is absent.
     */
    @JSONField(name = "type")
    public String type = "text";
    @JSONField(name = "sku")
    public SkuBean sku;
    @JSONField(name = "spu")
    public ArrayList<SpuBean> spu;
    /**
     * suggest 特有， 主要是带图的token类型
     */
    @JSONField(name = "shop_info")
    public SuggestShopInfoBean[] shopInfo;
    /**
     * 广告
     */
    @JSONField(name = "banner")
    public SuggestBannerBean[] banner;
    /**
     * 11.11红包入口flag
     */
    @JSONField(name = "c2c_activity")
    public Double11FlagBean c2c_activity;

    /**
     * 港币店铺
     */
    @JSONField(name = "HKshop")
    public HKShopItemBean[] hkShop;

    @JSONField(name = "contractPhone")
    public ContractPhoneBean contractPhone;
}
