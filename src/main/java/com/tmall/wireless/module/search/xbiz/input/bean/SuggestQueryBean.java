/*
 * Plain holder for a suggested query and its jumpUrl, with no JSON bindings.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

public class SuggestQueryBean {
    public String jumpUrl;
    public String query;
}
