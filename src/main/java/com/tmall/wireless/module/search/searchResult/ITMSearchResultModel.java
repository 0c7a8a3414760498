/*
 * Defines the contract between the search result screen and the model that owns one search. It
 * covers the query parameters a caller edits (keyword, category, brand, props, price range, sort,
 * coupon and delivery fields) and the calls that start, cancel and page through the search. It
 * also covers the data read back afterwards: getListData, getDataModel and the OreoDataModelGroup
 * getters. Callers change parameters through the update, set and modify methods, then call
 * doSearch or loadMore.
 */
package com.tmall.wireless.module.search.searchResult;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.dataobject.TMSizeEditInfoDO;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.TabGroupBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.ShopInfo;
import com.tmall.wireless.module.search.xmodel.SearchResultHolder;
import com.tmall.wireless.module.search.xmodel.TMSearchModel;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.ArrayList;
import java.util.Map;

public  interface ITMSearchResultModel {

    /**
     * Returns a ServerTabItem for server-sent category tabs; its isSelected and position fields
     * identify the active tab.
     */
    public ServerTabItem getServerTabData() ;

    public boolean isFunnySearch();

    /**
     *
     * @return null 代表当前为商品搜索
     */
    public TabGroupBean[] getActiveTabBean() ;
    public boolean isShopSearch();

    public void updateExtendKeyValue(String key, String value) ;

    public void setIsFirstSearch(boolean isFirstSearch) ;

    public void addExtraParams(Map<String, String> params) ;

      /**
       * 更新appSpos
       * @param appSpos
       */
    public void updateAppSugLog(String appSpos);

    public boolean needReplacePriceRangeCache() ;

    public String getRn() ;

    /**
     * 模块自身所属Activity销毁
     */
    public void onDestroy() ;

    /**
     * Returns the SearchTraceBuilder whose keyed entries, such as SearchTraceBuilder.KEY, are
     * joined into one string by its dump method.
     */
    public SearchTraceBuilder getAppSpos() ;

    public OreoLandingPageModelGroup getCmLandingPageModule();

    /**
     * changeToSearchShop, changeToSearchItem and changeToSearchFunny switch the kind of search.
     * getSearchMode reports the current one as a SearchMode value, while isShopSearch and
     * isFunnySearch each test for a single mode.
     */
    public void changeToSearchShop() ;

    /**
     * 修改其它模式到商品搜索
     */
    public void changeToSearchItem() ;

    public void changeToSearchFunny() ;

    /**
     * 更新品牌ID
     * @param brandId 品牌ID
     */
    public void updateBrand(String brandId) ;

    public String getBrandId();

    /**
     * The coupon fields come in getter and setter pairs, except getCouponIsFrontpage, which has no
     * setter in this interface.
     */
    public String getCouponNp();


    public String getCouponFrom();


    public String getCouponUse();


    public String getCouponId() ;


    public String getCouponStartFee() ;


    public boolean getCouponIsFrontpage();


    public String getCouponGroupId() ;


    public void setCouponNp(String np) ;


    public void setCouponFrom(String couponFrom) ;


    public void setCouponUse(String couponUse) ;


    public void setCouponId(String couponId) ;


    public void setCouponStartFee(String couponStartFee) ;

    public void setCouponGroupId(String couponId) ;

    /**
     * 更新配送信息
     * @param location
     * @param deliverId
     * @param promiseServey
     */
    public void changeDeliveryInfo(String location,long deliverId, String promiseServey) ;

    public long getDeliverId() ;

    /**
     * addAuctionTag and delAuctionTag take one promo ID at a time, while updateAuctionTag and
     * getAuctionTag deal with the tag value as a whole.
     */
    public void addAuctionTag(String promoId) ;

    public void delAuctionTag(String promoId) ;

    public int getCurPageIndex();

    public int getCurPagenation(int nextPageNo) ;

    /**
     * 更新类目
     * @param categoryId
     */
    public void updateCategory(String categoryId) ;

    public void updateSizeEditInfo(TMSizeEditInfoDO editInfo) ;

    public boolean updateKeyword(String keyword);

    public void updateLocation(String location);

    /**
     * 添加或更新属性
     * @param propertyInfo
     */
    public void addProp(String propertyInfo);

    /**
     * 替换属性(新的属性列表替换之前的属性列表)
     * @param propertyInfo
     */
    public void replaceProp(String propertyInfo);

    public String getProp() ;

    public void updateAuctionTag(String auctionTag) ;

    public String getAuctionTag() ;

    public int getPageSize() ;

    public String getLocation() ;

    public void modifySearchParam(Map<String, String> params) ;

    /**
     * 替换所有参数内容
     * @param params
     */
    public void replaceSearchParam(Map<String, String> params) ;

    /**
     * 发起搜索
     */
    public void doSearch() ;

    /**
     * Lets a caller check for a request in flight before calling doSearch, loadMore or
     * cancelSearch.
     */
    public boolean isSearching() ;

    public void cancelSearch();

    /**
     * 这里传入的sort是简单的非偏移的参数
     * @param sort
     */
    public void changeSort(String sort);

    /**
     * Deprecated like getSearchBusiness; getSpos remains for reading the value back.
     */
    @Deprecated
    public void updateSpos(String pos);

    public String getSpos();

    public String getKeyword();

    public String[] getSplitq();

    public ArrayList<ResultItem> getListData();

    @Deprecated
    public TMSearchModel getSearchBusiness() ;

    public int getTotalPageNum() ;

    public ShopInfo getMinisiteItem() ;

    public int getItemCount() ;

    public int getRealItemCount() ;

    public String getSort() ;

    public LocationServiceNotice getLocationServiceNotice() ;

    public SearchResultHolder getDataModel() ;

    public String getSearchType() ;

    public String getStyle() ;

    public String getCategoryId() ;

    public SearchParams getRegulation() ;

    public JSONObject getPromptResults() ;

    public void loadMore() ;

    public void setObserver(ITMSearchResultModelObserver observer) ;

    /**
     * Price bounds are doubles here, while SearchUriParams carries startPrice and endPrice from a
     * URI as strings.
     */
    public void removePriceParams();
    public void resetParams();
    public void setStartPrice(double startPrice);
    public void setEndPrice(double endPrice);
    public double getStartPrice();
    public double getEndPrice();


    public SearchMode getSearchMode();

    /**
     * Four OreoDataModelGroup slots, one for each of above/below Srp and above/below Segment;
     * getCmLandingPageModule returns the separate landing-page group.
     */
    public OreoDataModelGroup getBelowSrpOreoModel();
    public OreoDataModelGroup getAboveSrpOreoModel();
    public OreoDataModelGroup getAboveSegmentOreoModel();
    public OreoDataModelGroup getBelowSegmentOreoModel();
}
