/*
 * Runs one second after the delegate's onPause; it gives the delegate's view to
 * WebViewCacheManager and clears the pending task, unless the view was already released.
 */
package com.taobao.ju.android.web;

class WebViewReattachRunnable implements Runnable {
    final WebViewFragmentDelegate delegate;

    WebViewReattachRunnable(WebViewFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
    	if(this.delegate.webView != null){
			WebViewCacheManager.addWebview(this.delegate.webView);
    		delegate.reloadTask = null;
    	}
    }
}
