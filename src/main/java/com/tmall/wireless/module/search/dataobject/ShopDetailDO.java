/*
 * Adds one boolean flag, exposeUtAdded, to the shop data; it starts false and changes only through
 * its setter.
 */
package com.tmall.wireless.module.search.dataobject;

public class ShopDetailDO extends ShopInfoDO {
    private boolean exposeUtAdded = false;

    public boolean isExposeUtAdded() {
        return exposeUtAdded;
    }

    public void setExposeUtAdded(boolean exposeUtAdded) {
        this.exposeUtAdded = exposeUtAdded;
    }
}
