/*
 * A mutable holder for paging state: start and current page, total pages, total item count as a
 * long, request page size, and the accumulated item list.
 */
package com.tmall.wireless.module.search.xmodel.xbase.pagemanager;

import java.util.ArrayList;

public class PageState<T>{
    protected static final int PAGE_SIZE = 10;
    /**
     * Only seeds currentPage. Resetting to the first page is done by callers, such as
     * setCurrentPage(1).
     */
    private int startPage = 1; //最初的页数
    private int currentPage = startPage; //当前页码
    private int totalPage = 0; //总页数
    private long totalItemNum = 0;//总条数
    private int pageSize = PAGE_SIZE;  //每页请求数量

    private ArrayList<T> dataList = new ArrayList<T>();

    public PageState(){
        pageSize = PAGE_SIZE;
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference. Later getDataList calls, and the appends AbstractPageManager
     * makes through them, go to the new list.
     */
    public void setDataList(ArrayList<T> dataList) {
        this.dataList = dataList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public long getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(long totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
