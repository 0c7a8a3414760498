/*
 * Adapts WindVane event dispatch to WebViewClient-style hooks. onEvent maps codes 1001 to 1005
 * onto the overridable methods below, whose defaults do nothing, and packs their outcome into a
 * WVEventResult.
 */
package android.taobao.windvane.service;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

public abstract class WVWebViewClientFilter implements WVEventListener {

	public WVWebViewClientFilter(){
		// never runs; only references Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url){
		return false;
	};
	
	public void onPageStarted(WebView view, String url, Bitmap favicon){
		
	};
	
	public void onPageFinished(WebView view, String url){
		
	};
	
	public WebResourceResponse shouldInterceptRequest(WebView view, String url){
		return null;
	}
	
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
		
	};

	@Override
	public WVEventResult onEvent(int eventType, WVEventContext eventContext,
			Object... args) {
		
		// Starts as failure, so events that produce nothing report isSuccess false.
		WVEventResult result = new WVEventResult(false);
		
		switch(eventType){
		case 1001:
			// args[0] must be a Bitmap or null; any other type causes a ClassCastException.
			onPageStarted(eventContext.webView, eventContext.url,(Bitmap)args[0]);
			break;
		case 1002:
			onPageFinished(eventContext.webView, eventContext.url);
			break;
		case 1003:
			boolean override = shouldOverrideUrlLoading(eventContext.webView, eventContext.url);
			result.isSuccess = override;
			break;
		case 1004:
			WebResourceResponse res = shouldInterceptRequest(eventContext.webView, eventContext.url);
			// A null response leaves isSuccess false, which signals that no interception took
			// place.
			if(res != null){
				result.isSuccess = true;
				result.resulteObj = res;
			}
			break;
		case 1005:
			// args must hold an Integer code, a description and a failing URL, in that order; a
			// null args[0] throws a NullPointerException on unboxing.
			onReceivedError(eventContext.webView,(Integer)args[0],(String)args[1],(String)args[2]);
			break;
		default:
			// Unknown codes return null instead of a result, so callers must check for null.
			result = null;
		}
		
		return result;
	}

}
