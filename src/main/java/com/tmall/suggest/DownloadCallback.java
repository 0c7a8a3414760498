/*
 * Receives the outcome of a file download: saved path or failure message.
 */
package com.tmall.suggest;

public interface DownloadCallback {

    void onFinish(String savePath);

    void onFail(String msg);
}
