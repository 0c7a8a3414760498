package com.taobao.android.diva.ext.adapter;

import android.content.Context;

/**
 * 全景图下载策略，用于决定在什么情况下可以下载视频
 */
public interface IDownloadStrategy
{
	/**
	 * 是否可以下载DIVA文件
	 */
	boolean canDownloadFile(Context context);
}
