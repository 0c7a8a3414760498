/*
 * Makes one background attempt to download a zip from url and extract it under cacheName, checked
 * against expectedMd5, through JniLoaderManagerImpl.downloadAndExtract. If that fails, it calls
 * the owner's downloadZip again with the same arguments and false as the last flag.
 */
package com.taobao.ju.android.impl;

import android.content.Context;

class DownloadRetryThread extends Thread {
    final JniLoaderManagerImpl owner;
    final Context context;
    final String cacheName;
    final String expectedMd5;
    final String url;
    final boolean wifiOnly;

    DownloadRetryThread(JniLoaderManagerImpl owner, Context context, String cacheName, String expectedMd5, String url, boolean wifiOnly){
        super();
        this.owner = owner;
        this.context = context;
        this.cacheName = cacheName;
        this.expectedMd5 = expectedMd5;
        this.url = url;
        this.wifiOnly = wifiOnly;
    }

    @Override
    public void run() {
        boolean result = JniLoaderManagerImpl.downloadAndExtract(context, cacheName, expectedMd5, url);
        String log = "download Success: " + result;

        // 下载失败则再重试一次
        if (!result) {
            owner.downloadZip(context,url,expectedMd5,wifiOnly,false);
        }
    }
}
