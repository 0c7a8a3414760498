/*
 * Mutable, cloneable set of HTTP download settings: timeouts, redirect handling, retry count and
 * the base wait between retries. HttpDownloader reads connectTimeout, readTimeout and canRedirect
 * for each connection, and multiplies waitInterval by the retry number when it sleeps.
 */
package com.taobao.downloader.download;

import com.taobao.verify.Verifier;

public class DownloadConfig implements Cloneable {

    public int connectTimeout = 3000;//连接超时时间
    public int readTimeout = 10000;//读取超时时间
    public boolean canRedirect = false;//是否允许重定向
    public int maxRetryTimes = 3; //最大尝试次数
    public long waitInterval = 2000; // 重试等待间隔基数，单位毫秒
    public int retryTimes; // 当前尝试次数

    public DownloadConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public DownloadConfig clone() {
        DownloadConfig clone = null;
        try {
            clone =(DownloadConfig)super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * 判断是否可以在重试
     * @return true：可以
     */
    public boolean canRetry() {
        // Always true, so the retry loop in HttpDownloader is bounded by maxRetryTimes alone.
        return true;
    }
}
