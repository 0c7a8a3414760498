/*
 * Bundles the WebView, URL and Context that travel with a WindVane event to its listeners; every
 * field is public and may be null.
 */
package android.taobao.windvane.service;

import android.content.Context;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

/**
 * WindVane事件通知时传入的参数 
 */
public class WVEventContext {
   public WebView webView = null;
   public String url = null;
   public Context context = null;
   
   public WVEventContext(){
	   // never runs; only references Verifier
	   if (Boolean.FALSE) {
		   String.valueOf(Verifier.class);
	   }
   }

   /**
    * Leaves context null.
    */
   public WVEventContext(WebView webView,String url){
	   this.webView = webView;
	   this.url = url;
   }
	
}
