/*
 * Turns the paging block of a component's "fields" entry into counters and derives whether another
 * page exists. The numeric getters return 0 and queryForTitle returns false when the entry is
 * missing, and hasNextPage relies on those defaults.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class PageComponent extends BaseComponent2 {

    public static class PageField {
        public long totalNumber;
        public long currentPage;
        public long pageSize;

        public boolean queryForTitle;
        public long prefetchCount;
    }

    private PageField pageField;

    public PageComponent() {
        super();
    }

    public PageComponent(JSONObject data) {
        super(data);
    }

    public PageField getPageField() {
        if (pageField == null) {
            pageField = data.getObject("fields", PageField.class);
        }
        return pageField;
    }

    public long getTotalNumber() {
        return getPageField() == null ? 0 : pageField.totalNumber;
    }

    public long getCurrentPage() {
        return getPageField() == null ? 0 : pageField.currentPage;
    }

    public long getPageSize() {
        return getPageField() == null ? 0 : pageField.pageSize;
    }

    public boolean queryForTitle() {
        return getPageField() == null ? false : pageField.queryForTitle;
    }

    public long getTitlePrefetchCount() {
        return getPageField() == null ? 0 : pageField.prefetchCount;
    }

    /**
     * There are two modes. In title-query mode, a positive prefetch count means more pages remain.
     * Otherwise more remains while pageSize*currentPage is below totalNumber. Example: with size
     * 10 and total 25, page 2 gives true (20<25) and page 3 gives false (30>=25). With no entry,
     * all values are 0 and the result is false.
     */
    public boolean hasNextPage() {
        return queryForTitle() ? (getTitlePrefetchCount() > 0 ? true : false) : (getPageSize() * getCurrentPage() >= getTotalNumber() ? false : true);
    }

    /**
     * Pages are counted from 1 here, so a missing entry (current page 0) does not count as the
     * first page.
     */
    public boolean isFirstPage() {
        return getCurrentPage() == 1;
    }

    /**
     * Adds one to the current page, so a missing entry gives 1.
     */
    public long getNextPage() {
        return getCurrentPage() + 1;
    }

    @Override
    public String toString() {
        return super.toString() + " - PageComponent [" +
                ", totalNumber=" + getTotalNumber() +
                ", currentPage=" + getCurrentPage() +
                ", pageSize=" + getPageSize() +
                "]";
    }
}
