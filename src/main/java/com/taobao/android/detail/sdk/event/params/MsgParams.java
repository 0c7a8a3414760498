/*
 * Message data for an item: id, title, URL, image list, three long timestamps and a source id.
 */
package com.taobao.android.detail.sdk.event.params;

import java.util.ArrayList;

public class MsgParams {
    public String itemId;
    public String title;
    public ArrayList<String> images;
    public long startTime, endTime, alertTime;
    public String itemUrl;
    public int sourceId;

    /**
     * itemUrl is the third argument but is assigned last; sourceId is not set here and stays 0.
     */
    public MsgParams(String itemId, String title, String itemUrl, ArrayList<String> images, long startTime, long endTime, long alertTime) {
        this.itemId = itemId;
        this.title = title;
        this.images = images;
        this.startTime = startTime;
        this.endTime = endTime;
        this.alertTime = alertTime;
        this.itemUrl = itemUrl;
    }
}
