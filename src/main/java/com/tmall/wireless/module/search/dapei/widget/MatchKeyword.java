/*
 * Keyword text plus the search item's rn, one per displayed match slot.
 */
package com.tmall.wireless.module.search.dapei.widget;

public class MatchKeyword {
    public String keyword;
    public String rn;
}
