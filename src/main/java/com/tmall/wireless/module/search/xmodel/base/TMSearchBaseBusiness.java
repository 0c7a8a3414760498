/*
 * Keeps the paging state for a search result list that subclasses fill in. loadNextPage and
 * refresh mark a request as running and call the subclass's sendRequest with 0 (next page) or 1
 * (refresh). parseResponse clears that flag and lets parseDetailInformation set the page data and
 * result bean. notifyResponseToUIThread then merges the page into dataList, checks the result and
 * tells the listener.
 */
package com.tmall.wireless.module.search.xmodel.base;

import android.util.SparseIntArray;

import com.tmall.wireless.module.search.xbase.beans.CommonSearchResultBean;
import com.tmall.wireless.module.search.xmodel.TMSearchResultDataModel;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.ArrayList;

public abstract class TMSearchBaseBusiness<T> {
    public static final int PAGE_NEXT = 0;
    public static final int PAGE_REFRESH = 1;
    protected static final int MARKET_PAGE_SIZE = 20;
    protected static final int PAGE_SIZE = 10;
    public boolean isSearching;
    public boolean isLoadAll;
    public int currentPage;
    public int totalPage;
    public ITMSearchBusinessListener listener;
    public ArrayList<T> pageDataList;
    public ArrayList<T> dataList;
    protected TMSearchResultDataModel dataModel;
    public int pageSize;
    public SparseIntArray pageSizeArray;
    public CommonSearchResultBean searchResultBean;
    public int totalItemNum;

    /**
     * The listener must be non-null, because setListener calls it without a check. Paging is
     * one-based, so currentPage starts at 1.
     */
    protected TMSearchBaseBusiness(ITMSearchBusinessListener listener) {
        this.isSearching = false;
        this.isLoadAll = false;
        this.currentPage = 1;
        this.totalPage = 0;
        this.dataModel = new TMSearchResultDataModel();
        this.setListener(listener);
        this.dataList = new ArrayList<>();
        this.pageSizeArray = new SparseIntArray(128);
    }

    protected abstract void decorate();

    public abstract void parseDetailInformation();

    /**
     * Gives the listener the shared dataModel at once, and again after each successful page.
     */
    public void setListener(ITMSearchBusinessListener listener) {
        this.listener = listener;
        this.listener.setDataModel(this.dataModel);
    }

    protected abstract void sendRequest(int type);

    /**
     * Does nothing while a request is running. Once everything is loaded, it only repeats
     * onLoadFinish.
     */
    public void loadNextPage() {
        if (this.isLoadAll || this.isSearching) {
            if (this.isLoadAll && this.listener != null) {
                this.listener.onLoadFinish();
            }
        } else {
            this.isSearching = true;
            if (this.listener != null) {
                this.listener.onStartLoad();
            }
            this.sendRequest(0);
        }
    }

    /**
     * Dropped while busy. It returns to page one and empties pageSizeArray, but calls no
     * onStartLoad and leaves isLoadAll unchanged.
     */
    public void refresh() {
        if (!this.isSearching) {
            this.currentPage = 1;
            this.isSearching = true;
            this.pageSizeArray.clear();
            this.sendRequest(1);
        }
    }

    /**
     * pageDataList is nulled first, so if parseDetailInformation sets no new page, nothing from
     * the previous page is appended again. responseBody itself is not read here.
     */
    public void parseResponse(String responseBody) {
        this.pageDataList = null;
        this.parseDetailInformation();
        this.isSearching = false;
    }

    /**
     * With action 1 (refresh) the old items are replaced, not appended to. decorate runs before
     * the result checks, so it also runs when an error is reported.
     */
    public void notifyResponseToUIThread(int action) {
        if (action == 1) {
            this.dataList.clear();
        }
        if (this.pageDataList != null && this.pageDataList.size() > 0) {
            this.dataList.addAll(this.pageDataList);
        }
        decorate();
        if (this.searchResultBean == null) {
            if (this.listener != null) {
                this.listener.onError("", "");
            }
            SearchLog.e("search.searchitems", "searchitems mtop get searchResultBean is null");
            return;
        }
        if (!this.searchResultBean.success) {
            if (this.listener != null) {
                this.listener.onError("", "");
            }
            SearchLog.e("search.searchitems", "searchitems mtop get searchResultBean.success is false");
            return;
        }
        if (this.listener != null) {
            this.listener.setDataModel(this.dataModel);
            this.listener.onPageDataLoaded();
        }
        // Example: currentPage 2 with totalPage 3 moves to page 3; at page 3 everything counts as
        // loaded.
        if (this.hasNextPage()) {
            ++this.currentPage;
            this.isLoadAll = false;
            return;
        }
        this.isLoadAll = true;
        if (this.listener != null) {
            this.listener.onLoadFinish();
        }
    }

    /**
     * Needs searchResultBean to be non-null, which the checks above make sure of before this call.
     */
    protected boolean hasNextPage() {
        if (this.currentPage < this.searchResultBean.totalPage) {
            return true;
        }
        return false;
    }

    /**
     * Clears the running flag so the next loadNextPage or refresh is accepted.
     */
    public void pageLoadFailed(String errorCode, String errorMsg) {
        this.isSearching = false;
        if (this.listener != null) {
            this.listener.onError(String.valueOf(errorCode), errorMsg);
        }
    }

    public void pageLoadCanceled() {
        this.isSearching = false;
    }

    public void onDestroy() {
    }
}
