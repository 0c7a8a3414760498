/*
 * Shows download progress, completion and errors in the notification bar.
 */
package com.taobao.update.adapter;

/**
 * 
 *
 * 使用通知栏
 *
 */
public interface UINotify {

	public void notifyDownloadProgress(int progress);
	public void notifyDownloadFinish(String key);
	public void notifyDownloadError(String key);
}
