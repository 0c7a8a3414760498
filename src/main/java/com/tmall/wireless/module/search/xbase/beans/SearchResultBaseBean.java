/*
 * Common result header with a success flag, the current page, the page size and the total result
 * count.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SearchResultBaseBean implements Serializable {
    @JSONField(name ="currentPage")
    public int currentPage;
    @JSONField(name ="pageSize")
    public int pageSize;
    @JSONField(name ="success")
    public boolean success;
    /**
     * totalResults is a long, while the paging fields above are ints.
     */
    @JSONField(name ="totalResults")
    public long totalResults;
}
