/*
 * Holds a sell point, logo and item title for an item.
 */
package com.taobao.tao.detail.uimodel;

public class SellPointVO {
    public String sellPoint;
    public String logo;
    public String itemTitle;

    /**
     * False for both null and "" so callers need no separate null check.
     */
    public boolean hasSellPoint() {
        return sellPoint != null && sellPoint.length() > 0;
    }
}
