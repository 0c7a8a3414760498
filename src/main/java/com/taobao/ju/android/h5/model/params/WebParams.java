/*
 * Collects a web page's launch options from an Intent or Bundle into public fields and writes them
 * back out with createBundle. Each constructor first sets url through loadFromIntent or
 * loadFromBundle, which unwrap an embedded webview URL. It then reads each remaining option
 * through ParamUtils by its ParamType. Only the Intent path prefers the intent's data URI and adds
 * SPM information to url.
 */
package com.taobao.ju.android.h5.model.params;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.util.UrlUtils;
import com.taobao.ju.android.common.util.ParamUtils;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * Activity传参的Intent Bundle解析
 */
public class WebParams {

	public static final String JU_JS_OBJ_NAME = "ju";
	public static final int REQUEST_LOGIN_ACTIVITY = 105;

	public String title;
	public String url;

	/** 直接传入的页面HTML内容信息 */
	public String htmlContent;

	/** 是否启用 WideViewPort */
	public boolean isUseWideViewPort = true;

	/** 是否以概览模式加载页面 */
	public boolean isLoadWithOverviewMode = false;

	/** 是否禁用 ActionBar 操作 */
	public boolean disableActionBarAction;

	/** 禁用的导航 */
	public String disableNav;

	/** 是否需要修改ActionBar的状态 */
	public boolean needsUpdateActionBar = true;

	/** post请求数据 */
	public byte[] postData;

	/** 由 PARAM_DISABLE_INTERCEPT 参数读取 */
	public boolean fromDetail;

	// 判断是否是评价页面打过来的
	public boolean isRatePage = false;

	public boolean is100Scale = false;

	public String itemId;

	/**
	 * Leaves every field at its declared default, so isUseWideViewPort and needsUpdateActionBar
	 * start true.
	 */
	public WebParams() {
	}

	public WebParams(Intent intent) {

		// A null intent leaves all fields at their declared defaults.
		if (intent != null) {
			loadFromIntent(intent);
			// Must follow loadFromIntent, which sets url; SpmUtil.addSpm works on that unwrapped
			// value.
			url = SpmUtil.addSpm(url, intent);
			this.title = ParamUtils.getString(intent, ParamType.PARAM_TITLE);
			this.htmlContent = ParamUtils.getString(intent, ParamType.PARAM_HTML_CONTENT);
			// Absent keys fall back to false here, so a missing flag turns isUseWideViewPort off
			// although its field default is true; needsUpdateActionBar below keeps true as its
			// fallback.
			this.isUseWideViewPort = ParamUtils.getBoolean(intent, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
			this.isLoadWithOverviewMode = ParamUtils.getBoolean(intent, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE,
					false);
			this.disableActionBarAction = ParamUtils.getBoolean(intent, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION,
					false);
			this.disableNav = ParamUtils.getString(intent, ParamType.PARAM_DISABLE_NAV);
			this.fromDetail = ParamUtils.getBoolean(intent, ParamType.PARAM_DISABLE_INTERCEPT, false);
			this.needsUpdateActionBar = ParamUtils.getBoolean(intent, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
			this.postData = ParamUtils.getByteArray(intent, ParamType.PARAM_POST_DATA);
			this.isRatePage = ParamUtils.getBoolean(intent, ParamType.PARAM_ORDER_RATE, false);
			this.itemId = ParamUtils.getString(intent, ParamType.PARAM_ITEM_ID);
			this.is100Scale = ParamUtils.getBoolean(intent, ParamType.PARAM_IS_100_SCALE, false);
		}
	}

	public WebParams(Bundle bundle) {

		if (bundle != null) {
			// Unlike the Intent path, url comes only from PARAM_URL and no SPM information is
			// added.
			loadFromBundle(bundle);
			this.title = ParamUtils.getString(bundle, ParamType.PARAM_TITLE);
			this.htmlContent = ParamUtils.getString(bundle, ParamType.PARAM_HTML_CONTENT);
			this.isUseWideViewPort = ParamUtils.getBoolean(bundle, ParamType.PARAM_IS_USE_WIDE_VIEW_PORT, false);
			this.isLoadWithOverviewMode = ParamUtils.getBoolean(bundle, ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE,
					false);
			this.disableActionBarAction = ParamUtils.getBoolean(bundle, ParamType.PARAM_DISABLE_ACTION_BAR_ACTION,
					false);
			this.disableNav = ParamUtils.getString(bundle, ParamType.PARAM_DISABLE_NAV);
			this.fromDetail = ParamUtils.getBoolean(bundle, ParamType.PARAM_DISABLE_INTERCEPT, false);
			this.needsUpdateActionBar = ParamUtils.getBoolean(bundle, ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR, true);
			this.postData = ParamUtils.getByteArray(bundle, ParamType.PARAM_POST_DATA);
			this.isRatePage = ParamUtils.getBoolean(bundle, ParamType.PARAM_ORDER_RATE, false);
			this.itemId = ParamUtils.getString(bundle, ParamType.PARAM_ITEM_ID);
			this.is100Scale = ParamUtils.getBoolean(bundle, ParamType.PARAM_IS_100_SCALE, false);
		}
	}

	/**
	 * Writes all thirteen keys that the Bundle constructor reads, null values included; fields
	 * declared in subclasses such as WebPageParams are not written. Reading the bundle back runs
	 * getUrlFromWebviewUrl on url again.
	 */
	public Bundle createBundle() {
		Bundle bundle = new Bundle();
		bundle.putString(ParamType.PARAM_URL.getName(), url);
		bundle.putString(ParamType.PARAM_HTML_CONTENT.getName(), htmlContent);
		bundle.putString(ParamType.PARAM_TITLE.getName(), title);
		bundle.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.getName(), isUseWideViewPort);
		bundle.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.getName(), isLoadWithOverviewMode);
		bundle.putByteArray(ParamType.PARAM_POST_DATA.getName(), postData);
		bundle.putBoolean(ParamType.PARAM_DISABLE_ACTION_BAR_ACTION.getName(), disableActionBarAction);
		bundle.putString(ParamType.PARAM_DISABLE_NAV.getName(), disableNav);
		bundle.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.getName(), needsUpdateActionBar);
		bundle.putBoolean(ParamType.PARAM_DISABLE_INTERCEPT.getName(), fromDetail);
		bundle.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), isRatePage);
		bundle.putString(ParamType.PARAM_ITEM_ID.getName(), itemId);
		bundle.putBoolean(ParamType.PARAM_IS_100_SCALE.getName(), is100Scale);
		return bundle;
	}

	private void loadFromIntent(Intent intent) {
		Uri data = intent.getData();

		// The intent's data URI, when its string form is non-empty, takes precedence over the
		// PARAM_URL extra.
		if (null != data && !TextUtils.isEmpty(data.toString())) {
			url = data.toString();
		} else {
			url = ParamUtils.getString(intent, ParamType.PARAM_URL);
		}

		// 如果 url 中包含 webview url ，获取中间的 url 地址
		url = UrlUtils.getUrlFromWebviewUrl(url);
	}

	/**
	 * Sets only url; the Bundle constructor reads the other options itself.
	 */
	private void loadFromBundle(Bundle bundle) {
		if (bundle != null) {
			url = ParamUtils.getString(bundle, ParamType.PARAM_URL);
			url = UrlUtils.getUrlFromWebviewUrl(url);
		}
	}
}
