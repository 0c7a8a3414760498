/*
 * An abstract paging model for search results. loadNextPage and refresh check the isSearching and
 * isLoadAll flags, then hand off to the subclass's sendRequest. When a response arrives,
 * handleResponse clears pageDataList and runs parseDetailInformation. handleSearchResult then
 * merges pageDataList into dataList and calls refreshItems. After that it reports to the listener,
 * using searchResultBean to decide between error, more pages, or finished. The listener gets the
 * single dataModel SearchResultHolder that this model owns.
 */
package com.tmall.wireless.module.search.xmodel.base;

import android.util.SparseIntArray;

import com.tmall.wireless.module.search.xbase.beans.CommonSearchResultBean;
import com.tmall.wireless.module.search.xmodel.SearchResultHolder;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.ArrayList;

public abstract class SearchBusinessModel<T> {
    protected static final int PAGE_SIZE = 10;
    protected static final int MARKET_PAGE_SIZE = 20;
    public static final int PAGE_NEXT = 0;
    public static final int PAGE_REFRESH = 1;

    public ITMSearchBusinessListener listener;
    public boolean isSearching = false;
    public boolean isLoadAll = false;
    public ArrayList<T> dataList;
    public int currentPage = 1; //当前页码
    public int totalPage = 0; //总页数
    public int pageSize;  //每页数量
    public int totalItemNum;
    public ArrayList<T> pageDataList;

    /**
     * Created when the field is initialised, so it already exists when the constructor calls
     * setListener. The same instance is handed to the listener every time.
     */
    protected SearchResultHolder dataModel = new SearchResultHolder();

    /**
     * The listener must not be null, because setListener calls setDataModel on it directly.
     * pageSizeArray is assigned only after that call.
     */
    protected SearchBusinessModel(ITMSearchBusinessListener listener) {
        this.setListener(listener);
        dataList = new ArrayList<T>();
        pageSizeArray = new SparseIntArray(128);
    }

    /**设置监听器*/
    public void setListener(ITMSearchBusinessListener itmSearchBusinessListener) {
        this.listener = itmSearchBusinessListener;
        this.listener.setDataModel(dataModel);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // A call made while a request is in flight does nothing. Once every page is loaded, a call
        // only repeats onLoadFinish and sends no request.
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
        // Unlike loadNextPage, this does not call onStartLoad and does not reset isLoadAll.
        // isLoadAll is set again in handleSearchResult after the response.
        if (!isSearching) {
            currentPage = 1;
            isSearching = true;
            pageSizeArray.clear();
            sendRequest(PAGE_REFRESH);
        }
    }

    /**
     * @param requestType PAGE_NEXT | PAGE_REFRESH
     */
    protected abstract void sendRequest(int requestType);
    /**
     * 解析数据
     */
    protected void handleResponse(String data) {
        // Clearing the list first means a parse that sets no page leaves it null, so
        // handleSearchResult appends nothing. isSearching is released only after parsing returns.
        pageDataList = null;
        parseDetailInformation();
        isSearching = false;
    }
    protected abstract void refreshItems();

    protected boolean hasNextPage() {
        // Only called once searchResultBean is known to be non-null and successful. Example:
        // currentPage 2 and totalPage 3 give true, and currentPage becomes 3. On the next page, 3
        // < 3 is false, so isLoadAll is set.
        return (currentPage < searchResultBean.totalPage);
    }

    protected void handleSearchResult(int requestType) {
        if (requestType == PAGE_REFRESH)
            dataList.clear();
        if (pageDataList != null && pageDataList.size() > 0) {
            dataList.addAll(pageDataList);
        }

        // Items are appended and refreshItems runs before the bean is checked, so the list is
        // updated even when the result is then reported as an error.
        refreshItems();

        if (searchResultBean == null) {
            if (listener != null) listener.onError("","");
            SearchLog.e("search.searchitems", "searchitems mtop get searchResultBean is null");
            return;
        } else if (!searchResultBean.success) {
            if (listener != null) listener.onError("","");
            SearchLog.e("search.searchitems", "searchitems mtop get searchResultBean.success is false");
            return;
        } else {
            if (listener != null){
                listener.setDataModel(dataModel);
                listener.onPageDataLoaded();
            }

            //是否还有下一页
            if (hasNextPage()) {
                currentPage++;
                isLoadAll = false;
            } else {
                isLoadAll = true;
                if (listener != null) listener.onLoadFinish();
            }
            return;
        }
    }

    /**
     * errorCode is already a String. A null value reaches the listener, and the alarm text, as
     * "null".
     */
    public void pageLoadFailed(String brief, String errorCode, String msg) {
        isSearching = false;
        if (listener != null) listener.onError(String.valueOf(errorCode), msg);
        AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", brief, errorCode + " " + msg);
    }

    public void pageLoadCanceled() {
        isSearching = false;
    }

    public void onDestroy() {
        //do nothing
    }

    public abstract void parseDetailInformation();

    /**
     * Created with capacity 128 in the constructor and emptied on each refresh.
     */
    public SparseIntArray pageSizeArray;

    public CommonSearchResultBean searchResultBean;
}
