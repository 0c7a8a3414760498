/*
 * Starts app pages from intents, parameter maps, URIs and URLs, and creates fragments from URLs.
 * Each entry first offers the request to the single static OnPageStartListener, if one is set;
 * when it returns true, nothing else happens and the call reports true. URLs are trimmed and
 * parsed into a UrlRequest. A recognised UrlType becomes an intent that is started if an activity
 * resolves it, and anything else falls back to StartPageUtil. Fragment creation parses URLs the
 * same way but has no StartPageUtil fallback.
 */
package com.taobao.ju.android.compat.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlRequest;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.util.string.StringUtil;
import com.taobao.jusdk.config.EnvConfig;

import java.util.HashMap;
import java.util.Map;

public class PageUtil {
	@SuppressWarnings("rawtypes")
	public static Map<String, UrlType> H5ToNativeMap = new HashMap<String, UrlType>();
	static{
		H5ToNativeMap.put(EnvConfig.getJuSearchUrl(), UrlType.URL_SEARCH);
	}
	
	/**
	 * Shared by all callers; setting a new listener replaces the old one, and null turns
	 * interception off.
	 */
	public static OnPageStartListener onPageStartListener = null;
	
	public static void setOnPageStartListener(OnPageStartListener listener){
		onPageStartListener = listener;
	}
	
	public interface OnPageStartListener{
		public boolean onInterceptParams(Context context, Map<String, Object> params);//拦截参数请求
		public boolean onInterceptUrl(Context context, String url, Map<ParamType, Object> local_params);//拦截url请求
		public boolean onInterceptIntent(Context context, Intent intent);//拦截Intent请求
		public Fragment onInterceptCreateFragmentByUrl(Context context, String url, Map<ParamType, Object> local_params);
		public String getUrlByClazz(Class<? extends Object> clazz);
	}
	

	/**
	 * With a null context nothing is started and true is returned; false means no activity can
	 * handle the intent.
	 */
	public static boolean startByIntent(Context context, Intent intent) {
		boolean state = true;
		if (context != null) {
			if (onPageStartListener != null && onPageStartListener.onInterceptIntent(context, intent)) {
				return state;
			}
			if (canResolveIntent(context, intent)) {
				context.startActivity(intent);
			} else {
				state = false;
			}
		}
		return state;
	}
	
	public static boolean startByParams(Context context, Map<String, Object> params) {
		boolean state = true;
		if (context != null) {
			if (onPageStartListener != null && onPageStartListener.onInterceptParams(context, params)) {
				return state;
			}
			// Returns false when params is null or its ju_type matches no JuTypeEnum code, because
			// then no request or type is found.
			state = StartPageUtil.startPage(context, StartPageUtil.PageRequest.newInstance(params));
		}
		return state;
	}

	public static boolean startByUri(Context context, Uri uri) {
		boolean state;
		// A null uri gives false without ever reaching the listener.
		if(uri != null){
			state = startByUrl(context, uri.toString());
		}else{
			state = false;
		}
		return state;
	}
	
	public static boolean startByUrl(Context context, String url) {
		return startByUrl(context, StringUtil.trim(url), null);
	}

	public static boolean startByUrl(Context context, String url2, Map<ParamType, Object> local_params) {
		boolean state = true;
		if (context != null) {
			String url = StringUtil.trim(url2);
			if (onPageStartListener != null && onPageStartListener.onInterceptUrl(context, url, local_params)) {
				return state;
			}
			UrlRequest request = new UrlRequest(url);
			@SuppressWarnings("rawtypes")
			UrlType type = request.getUrlType();
			// Unrecognised URLs go to StartPageUtil, which turns only item-detail URLs into a page
			// and returns false for all others.
			if (type != null && type != UrlType.NONE) {
				state = startByUrl(context, request, local_params);
			} else {
				state = StartPageUtil.startPage(context, StartPageUtil.PageRequest.newInstance(url));
			}
		}
		return state;
	}
	
	public static boolean startByUrl(Context context, UrlRequest request, Map<ParamType, Object> local_params) {
		boolean state = true;
		if (context != null) {
			if (context == null || request == null) {
				state = false;
			} else {
				Intent intent = request.withParams(local_params).createIntent(context);
				// The request URL travels in the intent under PARAM_URL, so the target page can
				// read it.
				intent.putExtra(ParamType.PARAM_URL.getName(), request.getUrl());
				// Checking resolution first avoids the ActivityNotFoundException that
				// startActivity throws when nothing matches; the URL is then handed to
				// StartPageUtil instead.
				if (canResolveIntent(context, intent)) {
					context.startActivity(intent);
				} else {
					state = StartPageUtil.startPage(context, StartPageUtil.PageRequest.newInstance(request.getUrl()));
				}
			}
		}
		return state;
	}
	
	
	private static boolean canResolveIntent(Context context, Intent intent) {
		return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
	}
	
	public static Fragment createFragmentByUrl(Context context, String url) {
		return createFragmentByUrl(context, StringUtil.trim(url), null);
	}
	
	public static Fragment createFragmentByUrl(Context context, String url2, Map<ParamType, Object> local_params) {
		Fragment fragment = null;
		String url = StringUtil.trim(url2);
		if (onPageStartListener != null) {
			// The listener gets null local_params, not the caller's map. A non-null fragment from
			// it is returned as is, and the UrlType path is skipped.
			fragment = onPageStartListener.onInterceptCreateFragmentByUrl(context, url, null);
		}
		UrlRequest request = new UrlRequest(url);
		@SuppressWarnings("rawtypes")
		UrlType type = request.getUrlType();
		if (fragment == null && type != null && type != UrlType.NONE) {
			fragment = createFragmentByUrl(context, request, local_params);
		}
		return fragment;
	}
	
	public static Fragment createFragmentByUrl(Context context, UrlRequest request, Map<ParamType, Object> local_params) {
		Fragment fragment = null;
		// A null context or request gives a null fragment.
		if (fragment == null && context != null && request != null) {
			fragment = request.withParams(local_params).createFragment(context);
		}
		return fragment;
	}
	
	public static String getUrlByClazz(Class<? extends Object> clazz){
		String url = "";
		// When a listener is set, its answer replaces the UrlType lookup entirely, even if that
		// answer is null.
		if(onPageStartListener != null){
			url = onPageStartListener.getUrlByClazz(clazz);
		}else{
			url = UrlType.getUrlByClazz(clazz);
		}
		return url;
	}
}
