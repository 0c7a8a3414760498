/*
 * Contract for handlers that return true when they take a URL.
 */
package com.taobao.ju.android.h5.url;

public interface IUrlProcessor {
	public boolean process(String url);
}
