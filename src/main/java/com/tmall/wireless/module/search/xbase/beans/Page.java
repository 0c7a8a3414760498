/*
 * Paging numbers read by fastjson: current page, page size, total pages and total item count, all
 * kept as int.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Page implements Serializable {
    @JSONField(name ="currentPage")
    public int currentPage;
    @JSONField(name ="pageSize")
    public int pageSize;
    @JSONField(name ="totalPage")
    public int totalPage;
    @JSONField(name ="totalNum")
    public int totalNum;
}
