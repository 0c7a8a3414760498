package com.tmall.wireless.module.search.xbase.beans;

/**
 * Stand-in for the suggestion answer's shop entry (in no part): "YES" in shopshow offers the
 * search among shops.
 */
public class SuggestShop {
    public String shopshow;
}
