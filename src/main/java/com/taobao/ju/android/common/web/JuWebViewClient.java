/*
 * Web view client that records the url and host of each page as it starts loading, and whether its
 * path begins with /app/.
 */
package com.taobao.ju.android.common.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;

import com.uc.webview.export.WebView;

import java.net.MalformedURLException;
import java.net.URL;

public class JuWebViewClient extends WVUCWebViewClient{
    private static String TAG = "JuWebViewClient";
    private String host;
    private String url;
    private boolean isAppPage;

    public JuWebViewClient(Context mContext) {
	super(mContext);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap icon) {
    
	super.onPageStarted(webView, url, icon);

	this.url = url;
	try {
	    URL tempUrl = new URL(this.url);
	    host = tempUrl.getHost();

	    String path = tempUrl.getPath();
	    if (path != null){
		if (path.startsWith("/app/")){
		    // The flag is only ever set to true, so it stays set for later pages once an /app/
		    // page has loaded.
		    isAppPage = true;
		}
	    }
	} catch (MalformedURLException e) {
	    // When the url cannot be parsed, the whole url is kept as the host.
	    host = url;
	}
    }

}
