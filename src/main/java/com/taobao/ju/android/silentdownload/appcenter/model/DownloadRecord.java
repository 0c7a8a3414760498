/*
 * Pairs a download item with its app info; a constructor not given an AppInfo or an item creates
 * an empty one, while the two-argument constructor stores both as passed.
 */
package com.taobao.ju.android.silentdownload.appcenter.model;

public class DownloadRecord {


    public DownloadItem item;
    public AppInfo downloadApp;

    public DownloadRecord(AppInfo downloadApp, DownloadItem item) {
        this.downloadApp = downloadApp;
        this.item = item;
    }

    public DownloadRecord(DownloadItem item) {
        this.item = item;
        downloadApp = new AppInfo();
    }

    public DownloadRecord() {
        this.item = new DownloadItem();
        this.downloadApp = new AppInfo();
    }
}
