/*
 * Plain holder pairing a keyword with its searchMode, with no JSON bindings.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

public class SearchKeywordBean {
    public String keyword;
    public String searchMode;
}
