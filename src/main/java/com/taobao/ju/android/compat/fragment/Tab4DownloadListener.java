/*
 * Hands a download that the web view starts over to another app by firing a view intent for the
 * download URL from the fragment's activity; the user agent, disposition, type and length are not
 * used.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 聚宝盆下载监听
 */
public class Tab4DownloadListener implements DownloadListener {

	final Tab4Fragment fragment;
	
    Tab4DownloadListener(final Tab4Fragment fragment){
    	this.fragment = fragment;
    }
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		
		Intent intent = new Intent(Intent.ACTION_VIEW);  
        Uri content_url = Uri.parse(url);  
        intent.setData(content_url);  
        fragment.getActivity().startActivity(intent);  

	}

}
