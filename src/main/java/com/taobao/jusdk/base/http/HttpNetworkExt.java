/*
 * Pairs a request for one URL with a network object built from an application context. build
 * stores the context in a static field before calling the constructor, which reads it, so each
 * build call replaces the context for every later instance.
 */
package com.taobao.jusdk.base.http;

import android.content.Context;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.entity.h;
import anetwork.channel.http.c;

import com.taobao.jusdk.base.exception.GenericException;

import java.net.URI;

public class HttpNetworkExt{
	
	static private Context appContext;
	private int maxRetry=0;
	private int retryCount = 0;
	private boolean flag = false;
	public static interface IMtopResultChecker{
		void checkMTopResult(Response resp) throws GenericException;
	}
	public Object userData = null;
	private Network network;
	private Request request;
	
	public static HttpNetworkExt build(Context context,String url){
		appContext = context;
		return new HttpNetworkExt(url);
	}
	
	protected HttpNetworkExt(String url){
		request = new h(URI.create(url));
		network = new c(appContext);
		
	}
}
