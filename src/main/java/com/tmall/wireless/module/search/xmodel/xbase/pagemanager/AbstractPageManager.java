/*
 * A paging controller whose page number, page size, totals and accumulated list live in a
 * PageState. loadNextPage and refresh use the loading and loadAll flags so only one request runs
 * at a time. They pass the current page and page size to the subclass's sendRequest. The subclass
 * reports back through pageLoadFinish, pageLoadFailed or pageLoadCancel, and each of these clears
 * loading. pageLoadFinish updates the PageState and notifies the IPageDataService.
 */
package com.tmall.wireless.module.search.xmodel.xbase.pagemanager;

import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.module.search.xmodel.xbase.pagemanager.bean.CurrentPageDataInfo;

public abstract class AbstractPageManager<T> {

    /**
     * pageIndex and loadCount come from PageState.getCurrentPage and getPageSize at the moment of
     * the call.
     */
    public abstract void sendRequest(HandleAction action, int pageIndex, int loadCount);

    public boolean isDynamicModule = false;

    private boolean loading = false;
    public boolean loadAll = false;

    private IPageDataService dataService = null;

    private PageState<T> pagerManager = new PageState<>();

    public AbstractPageManager() {
        pagerManager.setPageSize(PageState.PAGE_SIZE);
    }

    /**
     * Sets the page size after the field initialiser has created the PageState with its default
     * size of 10.
     */
    public AbstractPageManager(int pageSize) {
        pagerManager.setPageSize(pageSize);
    }

    public PageState<T> getPagerManager() {
        return pagerManager;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadAll() {
        return loadAll;
    }

    public IPageDataService getListener() {
        return dataService;
    }

    public void setListener(IPageDataService listener) {
        this.dataService = listener;
    }

    /**
     * 分页加载下一页
     */
    public void loadNextPage() {
        // A call made while loading does nothing. Once everything is loaded, a call only repeats
        // onLoadFinish.
        if (!loadAll && !loading) {
            loading = true;
            if (dataService != null) dataService.onStartLoad();
            sendRequest(HandleAction.PAGE_NEXT, pagerManager.getCurrentPage(), pagerManager.getPageSize());
        } else if (loadAll){
            if (dataService != null) dataService.onLoadFinish();
        }
    }

    /**
     * 刷新重新获取
     */
    public void refresh() {
        // Resets the page to 1 but leaves loadAll untouched. The old list is cleared only when
        // pageLoadFinish receives PAGE_REFRESH.
        if (!loading) {
            pagerManager.setCurrentPage(1);
            loading = true;
            sendRequest(HandleAction.PAGE_REFRESH, pagerManager.getCurrentPage(), pagerManager.getPageSize());
            if (dataService != null) dataService.onStartLoad();
        }
    }

    /**
     *
     * @param action 刷新 || 下一页
     * @param pageData 新数据  {@link CurrentPageDataInfo}
     */
    public void pageLoadFinish(HandleAction action, CurrentPageDataInfo<T> pageData) {
        try {
            // Set first, inside the try, so loading is released even if a later step throws and
            // the exception is only logged.
            loading = false;
            if (pageData == null) {
                if (dataService != null) dataService.onError("","");
            } else {
                if (action == HandleAction.PAGE_REFRESH)
                    pagerManager.getDataList().clear();

                if (pageData.dataList != null && !pageData.dataList.isEmpty()) {
                    pagerManager.setTotalPage(pageData.totalPage);
                    pagerManager.setTotalItemNum(pageData.totalResults);
                    pagerManager.getDataList().addAll(pageData.dataList);
                    if (dataService != null)
                        dataService.onPageDataLoaded();
                    //总页数大于当前页码时还有更多
                    if (pageData.totalPage>pagerManager.getCurrentPage()) {
                        // The next page comes from the response's currentPage, not the tracked
                        // one. Example: a response page 2 with totalPage 5 and tracked page 2 sets
                        // page 3.
                        pagerManager.setCurrentPage(pageData.currentPage + 1);
                        loadAll = false;
                    } else {
                        loadAll = true;
                        if (dataService != null) dataService.onLoadFinish();
                    }
                } else {
                    // An empty page despite a positive total is reported as an error and leaves
                    // loadAll unchanged. A zero total is an empty result: onPageDataLoaded and
                    // onLoadFinish fire, but loadAll is not set.
                    if (pageData.totalResults > 0) {
                        if (dataService != null)
                            dataService.onError("", "喵呜～网络不给力啊");
                    } else {
                        if (dataService != null) {
                            dataService.onPageDataLoaded();
                            dataService.onLoadFinish();
                        }
                    }
                }
            }
        } catch (Exception e) {
            ChunkedLog.e("DataBusiness.class", e.getMessage());
        }

    }

    public void pageLoadFailed(String errorCode, String msg) {
        loading = false;
        if (dataService != null) dataService.onError(errorCode, msg);
    }

    public void pageLoadCancel() {
        loading = false;
    }

    /**
     * Must be the last call. Afterwards getPagerManager returns null, and loadNextPage or refresh
     * would throw when they read the page.
     */
    public void onDestroy() {
        if (pagerManager != null)
            pagerManager = null;
    }
}
