/*
 * Carries an item id with its sale start and end times, plus optional link, title and site fields.
 */
package com.taobao.android.detail.sdk.event.params;

public class SaleTimeParams {

    public String itemNumId;
    public long startTime;
    public long endTime;

    public String itemUrl;
    public String title;
    public String salesSite;

    /**
     * itemUrl, title and salesSite are left null for the caller to fill.
     */
    public SaleTimeParams(String itemNumId, long startTime, long endTime) {
        this.itemNumId = itemNumId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
