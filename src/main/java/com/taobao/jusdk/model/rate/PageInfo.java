/*
 * Paging state for a rate list: index bounds, page numbers, item count and page size, all ints
 * defaulting to 0.
 */
package com.taobao.jusdk.model.rate;

public class PageInfo {
    public int beginIndex;
    public int endIndex;
    public int firstPage;
    public int items;
    public int itemsPerPage;
    public int lastPage;
    public int length;
    public int offset;
    public int page;
    public int pages;
}
