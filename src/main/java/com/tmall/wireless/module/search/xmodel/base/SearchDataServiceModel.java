/*
 * A generic paging model that keeps a growing dataList for one listener. loadNextPage and refresh
 * use the isSearching and isLoadAll flags to allow only one request at a time, then call the
 * subclass's sendRequest. The subclass turns raw data into a TMPageResponseParamter with
 * parseResult. It reports the outcome back through pageLoadFinish, pageLoadFailed or
 * pageLoadCanceled, and each of these clears isSearching.
 */
package com.tmall.wireless.module.search.xmodel.base;

import com.tmall.wireless.module.search.xbiz.supermarket.bean.TMPageResponseParamter;

import java.util.ArrayList;

/**
 * SearchDataServiceModel, 其他的业务通过继承此类，
 * 重写请求及数据的解析，完成业务的组装
 */

public abstract class SearchDataServiceModel<T> {
    protected static final int PAGE_SIZE = 10;
    public static final int PAGE_NEXT = 0;
    public static final int PAGE_REFRESH = 1;

    public ITMSearchDataService listener;
    public boolean isSearching = false;
    public boolean isLoadAll = false;
    public ArrayList<T> dataList;
    public int currentPage = 1; //当前页码
    /**
     * Copied from the most recent non-empty page in pageLoadFinish.
     */
    private int totalPage = 0; //总页数
    private int totalResults;
    public int pageSize;  //每页数量

    protected SearchDataServiceModel() {
        dataList = new ArrayList<T>();
        pageSize = PAGE_SIZE;
    }

    /**设置监听器*/
    public void setDataServiceListener(ITMSearchDataService dataServiceListener) {
        this.listener = dataServiceListener;
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        if (!isLoadAll && !isSearching) {
            isSearching = true;
            if (listener != null) listener.onStartLoad();
            sendRequest(PAGE_NEXT);
        } else if (isLoadAll){
            if (listener != null) listener.onLoadFinish();
        }
    }

    /**
     * 刷新重新获取
     */
    public void refresh() {
        // The order is the reverse of loadNextPage: the request is sent before onStartLoad is
        // called. isLoadAll is not reset here.
        if (!isSearching) {
            currentPage = 1;
            isSearching = true;
            sendRequest(PAGE_REFRESH);
            if (listener != null) listener.onStartLoad();
        }
    }

    protected abstract void sendRequest(int requestType);
    public abstract TMPageResponseParamter<T> parseResult(String data);

    public void pageLoadFinish(int requestType, TMPageResponseParamter<T> paramter) {
        // Cleared before any branch, so every outcome, including errors, allows the next load.
        isSearching = false;
        if (paramter == null) {
            if (listener != null) listener.onError("","");
        } else if (!paramter.success) {
            if (listener != null) listener.onError("","");
        } else {
            if (requestType == PAGE_REFRESH)
                dataList.clear();

            // A page counts only when it has items and a non-zero totalPage. Otherwise the result
            // is treated as the end: isLoadAll is set, and the listener gets onPageDataLoaded and
            // then onLoadFinish.
            if (paramter.pageData != null && !paramter.pageData.isEmpty() && paramter.totalPage != 0) {
                totalPage = paramter.totalPage;
                totalResults = paramter.totalResults;
                dataList.addAll(paramter.pageData);
                if (listener != null)
                    listener.onPageDataLoaded();
                //已加载数量未达到总数量时还有更多
                if (paramter.totalResults>dataList.size()) {
                    currentPage = currentPage + 1;
                    isLoadAll = false;
                } else {
                    isLoadAll = true;
                    if (listener != null) listener.onLoadFinish();
                }
            } else {
                    isLoadAll = true;
                    if (listener != null) {
                        listener.onPageDataLoaded();
                        listener.onLoadFinish();
                    }
            }
        }

    }

    /**
     * Unlike the business model, this only forwards the error and records no alarm.
     */
    public void pageLoadFailed(String errorCode, String msg) {
        isSearching = false;
        if (listener != null) listener.onError(errorCode, msg);
    }

    public void pageLoadCanceled() {
        isSearching = false;
    }

    public void onDestory() {
        //do nothing
    }

}
