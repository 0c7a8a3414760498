package com.tmall.wireless.module.search.xbase.beans.datatype;

/**
 * Stand-in for the search module's search type (not in the first commit): an item search unless the
 * intent asks for the shop search ("shop", the result screen's SEARCH_SHOP_MODEL).
 */
public enum TMSearchType {
    itemSearch,
    shopSearch;

    /** The name that getSearchType reads back. */
    public String getTypeString() {
        return this == shopSearch ? "shop" : "item";
    }

    public static TMSearchType getSearchType(String type) {
        return "shop".equals(type) || "shopSearch".equals(type) ? shopSearch : itemSearch;
    }
}
