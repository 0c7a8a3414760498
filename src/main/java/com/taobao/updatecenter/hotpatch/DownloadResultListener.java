/*
 * Callback reporting only whether a patch download succeeded or failed.
 */
package com.taobao.updatecenter.hotpatch;

public interface DownloadResultListener {

    /*
     * 补丁下载成功
     */
    public void onSuccess();
    /*
     * 补丁下载失败
     */
    public void onFail();
}
