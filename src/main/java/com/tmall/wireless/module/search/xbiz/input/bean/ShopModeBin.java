/*
 * Plain holder pairing a keyword with a search mode string.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

public class ShopModeBin {

    public String keyword;
    public String searchMode;

}
