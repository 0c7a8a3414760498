/*
 * Holds task settings as boxed values that start null; the one-argument constructor sets only
 * status, leaving foreground, network and callbackCondition null.
 */
package com.taobao.downloader.request;

public class DownloadParams {
    public DownloadParams(Integer taskStatus) {
        this.status = taskStatus;
    }

    public DownloadParams() {
    }

    public Integer status;
    /**
     * {@link DownloadRequest2#foreground}.
     */
    public Boolean foreground;
    /**
     * {@link DownloadRequest2#network}.
     */
    public Integer network;
    /**
     * {@link DownloadRequest2#callbackCondition}.
     */
    public Integer callbackCondition;
}
