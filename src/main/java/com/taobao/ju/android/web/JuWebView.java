/*
 * A WindVane web view whose three constructors pass their arguments straight to the parent; it
 * adds nothing else.
 */
package com.taobao.ju.android.web;

import android.content.Context;
import android.taobao.windvane.webview.WVWebView;
import android.util.AttributeSet;

public class JuWebView extends WVWebView {

	
	public JuWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		
	}

	public JuWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public JuWebView(Context context) {
		super(context);
	}

}
