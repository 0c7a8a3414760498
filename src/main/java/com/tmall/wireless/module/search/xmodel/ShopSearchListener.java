/*
 * Handles the remote response of one shop search request and reports it back to the
 * ShopSearchBusiness that issued it. On success, the response data becomes the business's
 * searchResultBean. Dynamic templates are then downloaded, the shop list is updated, and loading
 * is finished with the stored action. On either error path, the business is told the page failed
 * with code -162, and the request parameters and response are logged under the same tag.
 */
package com.tmall.wireless.module.search.xmodel;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.module.search.xbase.beans.ShopSearchResultBean;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.module.search.xutils.SearchStats;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ShopSearchListener implements IRemoteBaseListener {
    final ShopSearchBusiness business;
    final TMSearchShopRequestParam logParam;
    final int action;

    ShopSearchListener(ShopSearchBusiness business, TMSearchShopRequestParam logParam, int action) {
        this.business = business;
        this.logParam = logParam;
        this.action = action;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo response, Object obj) {
        // A success callback with no parsed output is still reported as a page failure, with an
        // empty return code and message.
        if(response == null) {
            business.pageLoadFailed("-162", "", "");
            return;
        }

        business.searchResultBean = ((ShopSearchResultBean)response.getData());
        business.downloadDinamicTemplates(mtopResponse, (ShopSearchResultBean) business.searchResultBean);
        business.updateShopList((String) null);
        business.finishLoad(this.action);
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object obj) {
        business.pageLoadFailed("-162", mtopResponse.getRetCode(), mtopResponse.getRetMsg());
        StringBuilder log = new StringBuilder();
        log.append("searchshops mtop network failed :");
        log.append(" request=").append(JSON.toJSONString(this.logParam));
        log.append(" response=").append(mtopResponse);
        SearchLog.logError("search.searchshop", log.toString());
        // Only network errors raise this failure alarm; onSystemError logs but sends no alarm.
        SearchStats.commitAlarmFailed("Page_SearchShop", "search_shop_list", "net_err", mtopResponse.getRetMsg());
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object obj) {
        business.pageLoadFailed("-162", mtopResponse.getRetCode(), mtopResponse.getRetMsg());
        StringBuilder log = new StringBuilder();
        log.append("searchshops mtop network failed :");
        log.append(" request=").append(JSON.toJSONString(this.logParam));
        log.append(" response=").append(mtopResponse);
        SearchLog.logError("search.searchshop", log.toString());
    }
}
