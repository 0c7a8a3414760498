/*
 * A WindVane chrome client subclass that adds no behavior of its own.
 */
package com.taobao.ju.android.web;

import android.taobao.windvane.webview.WVWebChromeClient;

public class JuWebChromeClient extends WVWebChromeClient{

	
	public JuWebChromeClient(){
		
	}
	

}
