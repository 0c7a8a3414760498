/*
 * Serializable holder for the filter data of one search result. Create copies the raw filter JSON
 * node, the price bean, rn, the result count and the filter type from a SearchResultHolder. parse
 * later reads each filter list out of that node with fastjson. The typed getters return whatever
 * parse left, and FilterModuleManager reads these lists to build its groups.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.xbase.beans.BrandItemBean;
import com.tmall.wireless.module.search.xbase.beans.CatBean;
import com.tmall.wireless.module.search.xbase.beans.FilterInfoItemBean;
import com.tmall.wireless.module.search.xbase.beans.FilterModule;
import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.PropItemBean;
import com.tmall.wireless.module.search.xbase.beans.ShopType;
import com.tmall.wireless.module.search.xbase.beans.UserLocationBean;
import com.tmall.wireless.module.search.xbase.beans.WorryFreePurchaseBean;
import com.tmall.wireless.module.search.xmodel.SearchResultHolder;

import java.io.Serializable;

public class FilterVMModel implements Serializable {

    private BrandItemBean[] brandList;
    private CatBean catBean;
    private FilterModule[] filterModuleList;
    private PriceBean priceBean;
    private FilterInfoItemBean[] filterInfoList;
    private ShopType[] shopTypeList;
    private PropItemBean[] propList;
    private UserLocationBean[] userLoc;
    private WorryFreePurchaseBean[] worryFreePurchase;


    public long totalResults;
    public int filterType;
    public JSONObject filterNode;
    /**
     * Neither Create nor parse sets this field.
     */
    public String checkedLocation;
    public String rn;
    public String reqAuctionTags;

    /**
     * A null holder gives an empty model whose filterNode is null, so calling parse on it throws
     * NullPointerException, which FilterLoadTask catches and prints.
     */
    public static FilterVMModel Create(SearchResultHolder holder) {
        if (holder == null) {
            return new FilterVMModel();
        }
        FilterVMModel model = new FilterVMModel();
        model.filterNode = holder.filterNode;
        // The price bean comes straight from the holder, not from filterNode, so parse never
        // changes it.
        model.priceBean = holder.priceBean;
        model.rn = holder.rn;
        model.totalResults = holder.totalResults;
        model.filterType = holder.filterType;
        return model;
    }

    public String getRn() {
        return rn;
    }

    public FilterModule[] getFilterModuleList() {
        return filterModuleList;
    }

    public void setFilterModuleList(FilterModule[] filterModuleList) {
        this.filterModuleList = filterModuleList;
    }

    public BrandItemBean[] getBrandList() {
        return brandList;
    }

    public CatBean getCatBean() {
        return catBean;
    }

    public FilterInfoItemBean[] getFilterInfoList() {
        return filterInfoList;
    }

    public PropItemBean[] getPropList() {
        return propList;
    }

    public PriceBean getPriceBean() {
        return priceBean;
    }

    public ShopType[] getShopTypeList() {
        return shopTypeList;
    }

    public UserLocationBean[] getUserLoc() {
        return userLoc;
    }

    public WorryFreePurchaseBean[] getWorryFreePurchase() {
        return worryFreePurchase;
    }

    public long getTotalResults() {
        return totalResults;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getcheckedLocation() {
        return checkedLocation;
    }

    public void parse() {
        // parse overwrites filterModuleList, so it must run before FilterModuleManager adds its
        // defaults, or those defaults are replaced; a missing key leaves its field null.
        filterModuleList = filterNode.getObject("filterModule", FilterModule[].class);
        brandList = filterNode.getObject("brandList", BrandItemBean[].class);
        catBean = filterNode.getObject("catModule", CatBean.class);
        filterInfoList = filterNode.getObject("filterInfoList",
                FilterInfoItemBean[].class);
        propList = filterNode.getObject("propList", PropItemBean[].class);
        shopTypeList = filterNode.getObject("shopTypeList", ShopType[].class);
        userLoc = filterNode.getObject("userloc", UserLocationBean[].class);
        worryFreePurchase = filterNode.getObject("worryFreePurchase", WorryFreePurchaseBean[].class);
    }
}
