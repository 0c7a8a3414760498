/*
 * Adds a flag to a shop search result that records whether its exposure UT event has already been
 * added, so callers can add it only once.
 */
package com.tmall.wireless.module.search.dataobject;

public class ShopSearchDataObjectUtWrapper extends ShopSearchDataObject {
    /**
     * 是否增加过曝光的UT，防止多次增加
     */
    private boolean mIsExposeUtAdded = false;

    public boolean isExposeUtAdded() {
        return mIsExposeUtAdded;
    }

    public void setExposeUtAdded(boolean isExposeUtAdded) {
        this.mIsExposeUtAdded = isExposeUtAdded;
    }
}
