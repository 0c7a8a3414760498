package com.tmall.wireless.module.search.xbiz.input.bean;

/**
 * Stand-in for a banner in the search suggestions (in no part): its picture and size, its text
 * and the url it opens.
 */
public class SuggestBannerBean {
    public String imgUrl;
    public String actionUrl;
    public String bannerText;
    public int width;
    public int height;
}
