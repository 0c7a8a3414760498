package com.tmall.wireless.module.search.xmodel.xbase.pagemanager.bean;

import com.tmall.wireless.module.search.xbiz.supermarket.bean.ResponseParameter;

import java.util.List;

/**
 * 分页数据
 */
public class CurrentPageDataInfo<T> extends ResponseParameter {

    /**
     * 是否成功
     */
    public boolean success;
    /**
     * 当前页码
     */
    public int currentPage;

    /**
     * 总页数
     */
    public int totalPage;

    /**
     * 总结果数
     */
    public long totalResults;

    /**
     * 数据列表
     */
    public List<T> dataList;
}
