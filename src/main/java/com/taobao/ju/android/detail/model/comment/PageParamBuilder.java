/*
 * Base class for paging strategies. It holds the parameter key names written into requests, the
 * page size, the total count, the begin/end flags and the RequestParams object that subclasses
 * fill in. ListDataLogic2 calls the get methods to build each request, calls the put and remove
 * methods as pages enter and leave its window, and reads the flags afterwards.
 */
package com.taobao.ju.android.detail.model.comment;

public abstract class PageParamBuilder {
    public static final String PAGE = "page";
    public static final String PAGEEX = "timestamp";
    public static final String PAGE_SIZE = "n";
    public static final String ID = "id";
    public static final String NEXTINDEX = "nextIndex";
    public static final int PAGEMODE_NUM = 0x2;                  //基于pageNum和pageSize的页面模式
    public static final int PAGEMODE_INDEX = 0x1;                //基于nextIndex和pageSize的页面模式
    public static final int PAGEMODE_IDNUM = 0x3;                // 基于itemid和pagesize的页面模式
    protected String pageKey = PAGE;
    protected String pageKeyEx = PAGEEX; //custom added page parm
    protected String pageSizeKey = PAGE_SIZE;
    protected String nextIndexKey = NEXTINDEX;
    protected String idKey = ID;
    protected int totalNum;
    protected boolean endFlag = false;
    protected boolean beginFlag = true;
    protected RequestParams requestParams;
    /**
     * Items per page. ListDataLogic2.loadNewPrePage reads this field directly to tell a full page
     * from a partial one.
     */
    protected int pageSize = 10;

    public PageParamBuilder() {
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public String getPageSizeKey() {
        return pageSizeKey;
    }

    public void setPageSizeKey(String pageSizeKey) {
        this.pageSizeKey = pageSizeKey;
    }

    public String getNextIndexKey() {
        return nextIndexKey;
    }

    public void setNextIndexKey(String nextIndexKey) {
        this.nextIndexKey = nextIndexKey;
    }

    public String getIDKey() {
        return idKey;
    }

    public String getmPageKeyEx() {
        return pageKeyEx;
    }

    public void setmPageKeyEx(String pageKeyEx) {
        this.pageKeyEx = pageKeyEx;
    }

    public void setIDKey(String idKey) {
        this.idKey = idKey;
    }

    public int getTotalNum() {
        return totalNum;
    }

    protected boolean isEndReached() {
        return endFlag;
    }

    protected boolean isBeginReached() {
        return beginFlag;
    }

    public void setPageSize(int pgsize) {
        this.pageSize = pgsize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * In PageNumParamBuilder, the get methods write into this very object and return it, so every
     * request built from it shares one instance.
     */
    protected void setRequestParams(RequestParams reqParam) {
        this.requestParams = reqParam;
    }

    public void onPageDataFinsh(PageResult pageData, int token) {
    }

    /**
     * Parameters for the first page, used for origin and new-pre loads.
     */
    protected abstract RequestParams getStartPageParam();

    protected abstract void clearState();

    protected abstract RequestParams getNxtPageParam();

    protected abstract RequestParams getFstPageParam();

    protected abstract RequestParams getLstPageParam();


    protected abstract RequestParams getPrePageParam();

    /**
     * The put and remove methods return false to refuse a change to the page range; ListDataLogic2
     * reports a refused put as an error.
     */
    protected abstract boolean putFstPage(PageResult pageResult);

    protected abstract boolean putLstPage(PageResult pageResult);

    protected abstract boolean removeFstPage(PageResult pageResult);

    protected abstract boolean removeLstPage(PageResult pageResult);
}
