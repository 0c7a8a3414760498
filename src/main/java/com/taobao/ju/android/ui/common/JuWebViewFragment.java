/*
 * Shows either a web page or an inline HTML string in a WebView with back, forward and refresh
 * buttons, and ties the page to the app's login session. newInstance fills the fields that
 * onCreateView and onActivityCreated later read; onCreateView applies any session cookies for the
 * entry URL, configures the WebView and wires the buttons, and onActivityCreated starts the first
 * load. Page loads go through loadUrl, which records the prior URL and may append sid and ttid
 * query parameters. When a login URL is checked, handleLogin either injects existing session
 * cookies or starts LoginActivity, and onActivityResult resumes through injectCookies.
 */
package com.taobao.ju.android.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.config.WVServerConfig;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.akita.util.Log;
import com.alibaba.akita.util.MessageUtil;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.utils.CookieUtils;
import com.taobao.jusdk.log.JuLog;
import com.taobao.jusdk.model.LocalUser;
import com.taobao.jusdk.session.JuSessionUtils;

import java.net.URL;

/**
 * 带有自定义标题栏的webview
 */
public class JuWebViewFragment extends JuFragment {


	/**
	 * 日志tag
	 */
	public static final String TAG = "JuWebView";

	/**
	 * 导航栏容器
	 */
	private View mNavigationBarContainer;

    /**
     * Root view inflated in onCreateView and emptied in onDestroyView.
     */
    private LinearLayout mContainer;

	/**
	 * 后退按钮
	 */
	private ImageButton mLeftBtn;

	/**
	 * 前进按钮
	 */
	private ImageButton mRightBtn;

	/**
	 * 刷新按钮
	 */
	private ImageButton mRefreshBtn;

	/**
	 * 刷新动画
	 */

    ProgressBar mRefreshLoading;

	/**
	 * Webview
	 */
    WebView mWebView;

	/**
	 * First page to load; when null or empty, mHtmlContent is rendered instead, both on the first
	 * load and on refresh.
	 */
	private String mEntryUrl;

    private String mHtmlContent;

    private String mTitle;

    private boolean mShowNavigationBar = true;

    private boolean mIsUseWideViewPort = true;

	/**
	 * Login URL that launched LoginActivity, handed to injectCookies when that activity returns
	 * RESULT_OK.
	 */
	private String mTempLoginUrl;

	/**
	 * Last page shown before the current navigation; injectCookies returns to it when the WebView
	 * is still on a login page after login.
	 */
	private String mTempPriorUrl;

	/**
	 * Once true, handleLogin does nothing, so each fragment handles login at most once.
	 */
	private boolean handledLogin = false;

	private WebChromeClient mWebChromeClient = new JuWebChromeClient(this);

	//js调用
    private JsBridge mJsHandler;

	public JuWebViewFragment() {
		Log.v("fragment", "fragment");
	}

    /**
     * Starts mTempPriorUrl equal to the entry URL, so a login redirect before any page has loaded
     * still has a page to return to.
     */
    public static final JuWebViewFragment newInstance(String title, boolean showNavigationBar, String url, String htmlContent, boolean isUseWideViewPort) {
        JuWebViewFragment fragment = new JuWebViewFragment();

        fragment.mTitle = title;
        fragment.mShowNavigationBar = showNavigationBar;
        fragment.mEntryUrl = url;
        fragment.mTempPriorUrl = url;
        fragment.mIsUseWideViewPort = isUseWideViewPort;
        fragment.mHtmlContent = htmlContent;

        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// An existing session with cookies is applied for the entry URL before any load and marks
		// login as handled, so handleLogin will not open LoginActivity for this fragment.
		if (JuApp.getAccountManager().getSession() != null
				&& JuApp.getAccountManager().getSession().cookies != null) {
			handledLogin = true;
			CookieUtils.setCookies(mEntryUrl, JuApp.getAccountManager().getSession().cookies);
		}

        mContainer = (LinearLayout) inflater.inflate(R.layout.frag_webview, null);
		mWebView = (WebView) mContainer.findViewById(R.id.ju_webview);
		// Must follow the findViewById above, since configWebView works on mWebView.
		configWebView();

		mNavigationBarContainer = mContainer.findViewById(R.id.navigation_container);
		if (!mShowNavigationBar) {
			mNavigationBarContainer.setVisibility(View.GONE);
		}

		mLeftBtn = (ImageButton) mContainer.findViewById(R.id.left_nav_btn);
		mLeftBtn.setOnClickListener(new BackButtonClickListener(this));

		mRightBtn = (ImageButton) mContainer.findViewById(R.id.right_nav_btn);
		mRightBtn.setOnClickListener(new ForwardButtonClickListener(this));

		mRefreshBtn = (ImageButton) mContainer.findViewById(R.id.refresh_btn);
		mRefreshBtn.setOnClickListener(new RefreshButtonClickListener(this));

		mRefreshLoading = (ProgressBar) mContainer.findViewById(R.id.refresh_loading);

		return mContainer;

	}

	/**
	 * With no entry URL the inline HTML is rendered again rather than reloaded; otherwise the
	 * WebView reloads its current page.
	 */
	final void reloadPage() {

	    if (mEntryUrl == null || mEntryUrl.length() == 0) {
	       mWebView.loadDataWithBaseURL(null, mHtmlContent, "text/html", "utf-8", null);
        } else {
            JuLog.log(TAG, "url: " + mWebView.getUrl());
            mWebView.reload();
        }

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Shows the spinner in place of the refresh button before the first load starts.
		updateRefreshStatus(true);

		// 先判断是否需要登录，如果需要就先登录这样就蹭一个cookie
        if (mEntryUrl == null || mEntryUrl.length() == 0) {
            mWebView.loadDataWithBaseURL(null, mHtmlContent, "text/html", "utf-8", null);
        } else if (!handleLogin(mEntryUrl)) {
            loadUrl(mEntryUrl);
        }
	}

	@SuppressWarnings("deprecation")
	private void configWebView() {

		mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setUseWideViewPort(mIsUseWideViewPort);
		mWebView.getSettings().setLoadWithOverviewMode(true);

        // Pages that declare no charset are decoded as GBK.
        mWebView.getSettings().setDefaultTextEncodingName("gbk");

		mWebView.requestFocus();
		mWebView.setWebViewClient(new JuWebViewClient(this));
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mJsHandler = new JsBridge(this);
        // Exposes the bridge to page scripts as the global object ju; onDestroyView removes it
        // again.
        mWebView.addJavascriptInterface(mJsHandler, "ju");
		mWebView.setWebChromeClient(mWebChromeClient);

		mWebView.setDownloadListener(new WebDownloadListener(this));
	}

	protected boolean onLoadUrl(String url) {
		final String LOCAL_PROTOCAL_NAME = "jhsexsupport";
		int protocalNameLength = LOCAL_PROTOCAL_NAME.length();
		if (url == null || url.length() <= protocalNameLength) {
			return false;
		}

		String protocalName = url.substring(0, protocalNameLength);
		if (protocalName.equalsIgnoreCase(LOCAL_PROTOCAL_NAME)) {
			Uri parseUri = Uri.parse(protocalName.toLowerCase()
					+ url.substring(protocalNameLength));

			Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
					parseUri);
			startActivity(intent);

			return true;
		}

		return false;
	}

	/**
	 * Saves the URL currently shown as the prior page before navigating away, so injectCookies can
	 * come back to it.
	 */
	final void loadUrl(String url) {
		if (mWebView.getUrl() != null) {
			mTempPriorUrl = mWebView.getUrl();
		}
		Log.i(TAG, "之前：" + mTempPriorUrl);
		// 日志中不输出追加的sid
		String logUrl = url;
		// 追加sid和ttid
		if (JuApp.getAccountManager().isSidEnabled()) {
			url = addTtidAndSid(url);
		}

		Log.i(TAG, "加载：" + logUrl);

		mWebView.loadUrl(url, null);
	}

	/**
	 * 为URL追加sid和ttid参数
	 */
	private String addTtidAndSid(String url) {
		try {

			// 登录页不追加参数
			if (url.startsWith("http://login")) {
				return url;
			}

			boolean sidcontain = false;
			boolean ttidcontain = false;
			URL myUrl = new URL(url);
			String query = myUrl.getQuery();
			if (null != query) {
				String[] inparam = query.split("&");
				if (null != inparam) {
					for (String param : inparam) {
						if (null != param) {
							String[] spstr = param.split("=");
							if (null != spstr && spstr.length >= 2) {
								if ("ttid".equalsIgnoreCase(spstr[0])) {
									ttidcontain = true;
								}
								if ("sid".equalsIgnoreCase(spstr[0])) {
									sidcontain = true;
								}
							}
						}
					}
				}
			} else {
				// 没有问号则加上问号
				url += "?";
			}

			// 无SID
			if (!sidcontain && JuApp.getAccountManager().getSession().sid != null && WVServerConfig.isTrustedUrl(url)) {
				url += "&sid=" + JuApp.getAccountManager().getSession().sid;
			}
			// 无TTID
			if (!ttidcontain) {
				url += "&ttid=" + JuSessionUtils.getTtid();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return url;
	}

	/**
	 * Copies session cookies for url into the cookie store, then moves the WebView on: if it still
	 * shows a login page it loads mTempPriorUrl, or steps back and reloads when that is null;
	 * otherwise it reloads the current page so the new cookies are sent.
	 */
	private void injectCookies(String url) {
		if (JuApp.getAccountManager().getSession() != null) {
			CookieUtils.setCookies(url, JuApp.getAccountManager().getSession().cookies);
		}

		if (JuSessionUtils.isLoginUrl(mWebView.getUrl())) {
			if (mTempPriorUrl != null) {
				// 如果之前的地址存在就重新加载之前的地址
				loadUrl(mTempPriorUrl);
			} else {
				// 否则，跳回去
				mWebView.goBack();
				mWebView.reload();
			}
		} else {
			mWebView.reload();
		}
	}

	/**
	 * Acts only when url is non-null, login checks are enabled and login is not yet handled. For a
	 * login URL with session cookies available it injects them and returns true; without cookies
	 * it starts LoginActivity with request code 1, stores the URL for onActivityResult and returns
	 * false. Other URLs leave the state unchanged.
	 */
	final boolean handleLogin(String url) {
		// 登陆页面
		if (url != null && !handledLogin && JuApp.getAccountManager().isLoginCheckEnabled()) {
			boolean isLoginUrl = JuSessionUtils.isLoginUrl(url);

			if (isLoginUrl) {
				if (JuApp.getAccountManager().getSession() != null && JuApp.getAccountManager().getSession().cookies != null) {
					handledLogin = true;
					injectCookies(url);
					return true;
				} else {
					handledLogin = false;
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivityForResult(intent, 1);
					mTempLoginUrl = url;
				}
			} else if (!JuSessionUtils.isLogoutUrl(url)) {
				handledLogin = false;
			}
		}

		return false;
	}

	/**
	 * Resets the session and blanks the stored password while keeping the saved user record, then
	 * shows a toast.
	 */
	private void logout() {
		JuApp.getAccountManager().getSession().reset();
		LocalUser user = LocalUser.loadLocalData(getJuActivity());
		user.password = "";
		user.storeLocalUser();

		MessageUtil.showShortToast(getJuActivity(), "已退出登录");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK resumes the page; LoginActivity's back press returns 1, which is not
		// RESULT_OK, so a cancelled login leaves the WebView as it was.
		if (resultCode == Activity.RESULT_OK) {
			injectCookies(mTempLoginUrl);
		}
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar mJuActionBar) {
		mJuActionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
		String title = mTitle;
		if (title != null && title.length() > 0) {
			mJuActionBar.setTitle(title);
		}

		mJuActionBar
				.setOnBackClickListener(new JuActionBarBackListener(this));
	}

	/**
	 * Enables each arrow and switches its icon according to whether the WebView history can move
	 * that way.
	 */
	final void updateNavigationStatus(WebView webView) {
		if (webView.canGoBack()) {
			mLeftBtn.setImageResource(R.drawable.ic_webview_back);
			mLeftBtn.setEnabled(true);
		} else {
			mLeftBtn.setImageResource(R.drawable.icon_webview_back_off);
			mLeftBtn.setEnabled(false);
		}

		if (webView.canGoForward()) {
			mRightBtn.setImageResource(R.drawable.ic_webview_forward);
			mRightBtn.setEnabled(true);
		} else {
			mRightBtn.setImageResource(R.drawable.icon_webview_forword_off);
			mRightBtn.setEnabled(false);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the space of the hidden view, so swapping button and
	 * spinner does not shift the bar.
	 */
	final void updateRefreshStatus(boolean bLoading) {
		if (bLoading) {
			mRefreshBtn.setVisibility(View.INVISIBLE);
			mRefreshLoading.setVisibility(View.VISIBLE);
		} else {
			mRefreshBtn.setVisibility(View.VISIBLE);
			mRefreshLoading.setVisibility(View.INVISIBLE);
		}
	}

    @Override
    @SuppressLint("NewApi")
    public void onDestroyView() {
        super.onDestroyView();

        if (mWebView != null) {
            mWebView.stopLoading();
            // removeJavascriptInterface exists only from API level 11.
            if (Build.VERSION.SDK_INT >= 11) {
                mWebView.removeJavascriptInterface("ju");
            }
        }
        // Detaches the WebView and the other children from the root view.
        mContainer.removeAllViews();

    }

}
