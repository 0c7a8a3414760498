/*
 * Plain holder pairing a search query with its jump URL.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

/**
 *  跳转信息
 */
public class QueryInfoBean {

    public String query;
    public String jumpUrl;
}
