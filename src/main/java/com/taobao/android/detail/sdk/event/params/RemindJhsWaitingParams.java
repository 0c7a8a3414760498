/*
 * Reminder data for an item's waiting period; the constructor sets only the id and time window,
 * leaving title, salesSite and itemUrl null until assigned.
 */
package com.taobao.android.detail.sdk.event.params;

public class RemindJhsWaitingParams {
    public String itemNumId;
    public long startTime;
    public long endTime;
    public String title;
    public String salesSite;
    public String itemUrl;

    public RemindJhsWaitingParams(String itemNumId, long startTime, long endTime) {
        this.itemNumId = itemNumId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
