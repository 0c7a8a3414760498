/*
 * Paged response that adds a success flag, page and result counts, and one page of items.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import java.util.List;

public class TMPageResponseParamter<T> extends ResponseParameter {

    public boolean success;

    public int totalPage;


    public int currentPage;


    public int totalResults;


    public List<T> pageData;

}
