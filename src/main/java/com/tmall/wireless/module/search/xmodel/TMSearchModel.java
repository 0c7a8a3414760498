/*
 * Base for search models that turns a parsed response into paging counters and page-level display
 * data. parseDetailInformation reads paging from the nested page object when there is one and from
 * the bean's top-level fields otherwise, and it copies rn on every call. Only for page 1 does it
 * rebuild the shop list and copy the price, filter, total, cache and tab data. fillRequestParam
 * stamps device and login identity onto an outgoing request.
 */
package com.tmall.wireless.module.search.xmodel;

import com.ut.device.UTDevice;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.xbase.beans.MinisiteBean;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.datatype.ShopInfo;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xmodel.base.SearchBusinessModel;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;
import com.tmall.wireless.module.search.xutils.LoginInfoCache;

import java.util.ArrayList;

public abstract class TMSearchModel extends SearchBusinessModel {
    public String keyword;
    public String showKeyword;
    public String preKeyword;
    protected SearchParams searchParams;

    protected TMSearchModel(ITMSearchBusinessListener listener) {
        super(listener);
    }

    public void setRegulation(SearchParams searchRegulation) {
        this.searchParams = searchRegulation;
    }

    @Override
    public void parseDetailInformation() {
        if (searchResultBean != null) {
            if (searchResultBean.page != null) {
                totalPage = searchResultBean.page.totalPage;
                pageSize = searchResultBean.page.pageSize;
                currentPage = searchResultBean.page.currentPage;
                totalItemNum = searchResultBean.page.totalNum;
            } else {
                totalPage = searchResultBean.totalPage;
                pageSize = searchResultBean.pageSize;
                currentPage = searchResultBean.currentPage;
                totalItemNum = searchResultBean.totalItem;
                // In this fallback layout the total is also copied into totalResults, so the
                // page-1 copy below still gets a count. With a page object, totalResults is left
                // as the bean delivered it.
                searchResultBean.totalResults = searchResultBean.totalItem;
            }
            dataModel.rn = searchResultBean.rn;
            // Later pages keep the first page's filters, price, shop list and tabs; loading page
            // 3, for example, only updates the paging counters and rn.
            if (1 == currentPage) {
                buildMinisiteList();
                dataModel.priceBean = searchResultBean.priceBean;
                dataModel.filterNode = searchResultBean.filterNode;
                dataModel.preFilterNode = searchResultBean.preFilterNode;
                dataModel.preFilterNodes = searchResultBean.preFilterNodes;
                dataModel.totalResults = searchResultBean.totalResults;
                dataModel.localCache = searchResultBean.localCache;
                applyActiveTabs();
            }
        }
    }

    protected void fillRequestParam(TMSearchBaseRequestParam param) {
        param.utdid = UTDevice.getUtdid(ApplicationHolder.getApplication());
        param.longLoginId = LoginInfoCache.getLongLoginId();
        param.longLoginNick = LoginInfoCache.getLongLoginNick();
    }

    private void buildMinisiteList() {
        if (searchResultBean != null) {
            if (dataModel.minisiteList == null) {
                dataModel.minisiteList = new ArrayList<ShopInfo>();
            } else {
                dataModel.minisiteList.clear();
            }

            // A null or empty minisites array leaves the list empty rather than null.
            if (searchResultBean.minisites != null && searchResultBean.minisites.length != 0) {
                for (MinisiteBean bean : searchResultBean.minisites) {
                    ShopInfo shopInfo = new ShopInfo();
                    shopInfo.id = bean.id;
                    shopInfo.name = bean.name;
                    shopInfo.logo = bean.logo;
                    shopInfo.shopId = bean.shopId;
                    shopInfo.shopName = bean.shopName;
                    shopInfo.type = bean.type;
                    shopInfo.url = bean.url;
                    // A sellerId that is null or not a decimal long is skipped, leaving the
                    // ShopInfo default, and the shop is still added.
                    try {
                        shopInfo.sellerId = Long.parseLong(bean.sellerId);

                    } catch (Exception e) {
                        //宝贝的商家ID（WW号）解析失败
                    }
                    dataModel.minisiteList.add(shopInfo);
                }
            }
        }
    }

    private void applyActiveTabs() {
        dataModel.activeTabs = searchResultBean.apiTabTypeList;
    }
}
