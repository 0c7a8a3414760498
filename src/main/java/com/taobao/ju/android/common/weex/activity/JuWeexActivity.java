/*
 * Shows a Weex page and falls back to an H5 web page if rendering fails. onCreate first reads the
 * tab flag and the render and degrade URLs from the launching intent, then applies the navbar
 * options carried in the render URL's own query. It then builds a Weex fragment in the jhs_content
 * container and, in advance, a web view fragment for the degrade URL. If the render callback
 * reports an exception with changeUrl true, the web fragment replaces the Weex one, and both
 * outcomes are tracked with both URLs.
 */
package com.taobao.ju.android.common.weex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.alibaba.aliweex.hc.bundle.HCWeexPageFragment;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.weex.adapter.JuNavBarAdapter;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.weex.WXSDKInstance;

public class JuWeexActivity extends JuActivity {

	/**
	 * 隐藏NavBar参数名
	 */
	private static final String WX_NAVBAR_HIDDEN = "wx_navbar_hidden";
	/**
	 * 透明NavBar参数名
	 */
	private static final String WX_NAVBAR_TRANSPARENT = "wx_navbar_transparent";

	/**
	 * weex渲染的url，包含查询参数如 wx_navbar_hidden
	 */
	String renderUrl = "";
	/**
	 * weex渲染失败降级的h5页面地址
	 */
	String degradeUrl = "";

	private HCWeexPageFragment mWeexPageFragment;

	JuTabWebViewFragment mTabWebViewFragment;
	/**
	 * true代表当前Activity是通过Tab点击进入
	 */
	private boolean isTab = false;

	/**
	 * 标识weex页面是否隐藏NavBar
	 */
	private boolean isNavbarHidden = false;
	/**
	 * 标识weex页面是否透明NavBar
	 */
	private boolean isNavbarTransparent = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_ju_weex);
		JuUserTrack.skipPage(this);
		// Both URLs come from query parameters of the intent's data URI; without a URI they stay
		// empty strings, and a missing parameter leaves them null.
		if (null != getIntent()) {
			isTab = getIntent().getBooleanExtra(ParamType.PARAM_IS_TAB.getName(), false);
			Uri uri = getIntent().getData();
			if (uri != null) {
				renderUrl = uri.getQueryParameter(ParamType.PARAM_WEEX_RENDER_URL.getName());
				degradeUrl = uri.getQueryParameter(ParamType.PARAM_WEEX_DEGRADE_URL.getName());
			}
		}
		// Must run after renderUrl is read, because the navbar flags are parsed from renderUrl's
		// query string.
		weexNavBarHiddenOrTransparent();
		// Pages opened from a tab get no back button; other pages get one that finishes this
		// activity.
		if (!isTab && getJuActionBar() != null && getJuActionBar().getLeft() != null) {
			getJuActionBar().getLeft().showBack(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					JuWeexActivity.this.finish();
				}

			});
		}
		// The fallback fragment is created now with degradeUrl but is only shown if rendering
		// later fails.
		Bundle bundle = new Bundle();
		bundle.putString("url", degradeUrl);
		mTabWebViewFragment = JuTabWebViewFragment.newInstance(bundle);
		// renderUrl is passed for both URL arguments, and the fragment is hosted in the same
		// container the fallback uses.
		mWeexPageFragment = (HCWeexPageFragment) HCWeexPageFragment.newInstanceWithUrl(this, HCWeexPageFragment.class, renderUrl, renderUrl, R.id.jhs_content);
		mWeexPageFragment.setNavBarAdapter(new JuNavBarAdapter(this));
		mWeexPageFragment.setRenderListener(new WeexPageFragment.a() {

			@Override
			public void onRenderSuccess(WXSDKInstance wxSdkInstance, int i, int i1) {
				super.onRenderSuccess(wxSdkInstance, i, i1);
				JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.WEEX_RENDER_SUCCESS).add(ParamType.PARAM_URL.getName(), renderUrl).add(ParamType.PARAM_WEEX_DEGRADE_URL.getName(), degradeUrl));
			}

			@Override
			public void onException(WXSDKInstance wxSdkInstance, boolean changeUrl, String errCode, String errMsg) {
				super.onException(wxSdkInstance, changeUrl, errCode, errMsg);
				// Falls back only when the callback sets changeUrl; other exceptions leave the
				// Weex fragment in place.
				if (changeUrl) {
					// replace() removes the Weex fragment from jhs_content so only the H5 page
					// remains.
					getSupportFragmentManager().beginTransaction().replace(R.id.jhs_content, mTabWebViewFragment).commit();
					JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.WEEX_DEGRADE_TO_H5).add(ParamType.PARAM_URL.getName(), renderUrl).add(ParamType.PARAM_WEEX_DEGRADE_URL.getName(), degradeUrl));
				}
			}
		});
	}

	@Override protected void onResume() {
		super.onResume();
	}

	/**
	 * weex页面是否隐藏或者透明NavBar的处理
	 */
	private void weexNavBarHiddenOrTransparent() {
		// With no render URL both navbar flags stay false and the action bar is left as is.
		if (TextUtils.isEmpty(renderUrl)) {
			return;
		}
		try {
			Uri uri = Uri.parse(renderUrl);
			// For example, a render URL ending in ?wx_navbar_hidden=true sets isNavbarHidden; a
			// missing or false value keeps it false.
			isNavbarHidden = uri.getBooleanQueryParameter(WX_NAVBAR_HIDDEN, false);
			isNavbarTransparent = uri.getBooleanQueryParameter(WX_NAVBAR_TRANSPARENT, false);
		} catch (Exception e) {
			Logger.e("Juactivity", e);
		}
		// Hiding takes effect only when the action bar reports itself translucent; otherwise the
		// hidden flag is ignored.
		if (isNavbarHidden && getJuActionBar() != null && getJuActionBar().isTranslucent()) {
			getJuActionBar().hide();
			super.overlayActionBarNew();
		}
		// Transparency is applied independently, so when both flags hold, overlayActionBarNew is
		// called twice.
		if (isNavbarTransparent) {
			super.overlayActionBarNew();
			if(null != getJuActionBar()) {
				getJuActionBar().getActionBarView().setBackgroundColor(Color.TRANSPARENT);
				getJuActionBar().hideDivider();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded so the Weex page can receive results of activities it started.
		if (mWeexPageFragment != null) {
			mWeexPageFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
