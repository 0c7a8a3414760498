/*
 * Holds the item, title, link, images and the start, end and alert times for a reminder, plus a
 * source flag.
 */
package com.taobao.android.detail.sdk.event.params;

import java.util.ArrayList;

public class ReminderParams {

    /**
     * Not set by the constructor, so it stays 0 unless assigned.
     */
    public int sourceId; // 提醒来源的标志位

    public String itemId;
    public String title;
    public String itemUrl;
    public ArrayList<String> images;
    public long startTime;
    public long endTime;
    public long alertTime;

    /**
     * The name argument becomes title, and images is kept by reference rather than copied.
     */
    public ReminderParams(String itemId, String name, String itemUrl, ArrayList<String> images, long startTime, long endTime, long alertTime) {
        this.itemId = itemId;
        this.title = name;
        this.images = images;
        this.startTime = startTime;
        this.endTime = endTime;
        this.alertTime = alertTime;
        this.itemUrl = itemUrl;
    }
}
