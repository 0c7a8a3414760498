/*
 * Builds a pull-to-refresh web page container: a swipe layout wrapping a vertical column with a
 * thin progress bar above the real web view. onCreate gets a WebViewAdapter from AdapterProvider
 * and wires everything through it. Page-state callbacks resize, show and hide the bar and stop the
 * refresh spinner. Pull-to-refresh reloads the page. When no adapter is available, nothing is
 * built and every other method does nothing or returns null.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchHotDataView {

	/**
	 * rootView
	 * */
	public TMSearchSwipeRefreshLayout mContentView;
	/**
	 * mContentView < mLinearLayout < mRealWebView
	 * */
	private LinearLayout mLinearLayout;
	/**
	 * A plain coloured View whose width is set to the page-load percentage of the screen width.
	 */
	public View mProgressBar;

	/**
	 * @description 真实的WebView VIEW
	 * */
	private View mRealWebView;

	/**
	 * 实际执行Wev view的相关方法
	 * */
	public WebViewAdapter mWebViewAdapter;

	/**
	 * Vertical column that stacks the progress bar above the web view.
	 */
	private LinearLayout makeLinearLayout(Context context) {
		final LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		return linearLayout;
	}

	public void onCreate(final Context context) {
		// If the provider returns null, every view field stays null and getContentView returns
		// null.
		mWebViewAdapter = AdapterProvider.getAdapter(WebViewAdapter.class);
		if (mWebViewAdapter != null) {
			// The web view is created here, before getRealView is asked for it further down.
			mWebViewAdapter.createWebView(context);
			mContentView = new TMSearchSwipeRefreshLayout(context);
			mContentView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

				@Override
				public void onRefresh() {
					reloadUrl();
				}
			});

			mLinearLayout = makeLinearLayout(context);

			// The swipe layout asks the adapter whether the web content can still scroll up, and
			// uses that to decide whether a downward drag scrolls the page or starts a refresh.
			mContentView
					.setCanChildScrollUpCallback(new TMSearchSwipeRefreshLayout.CanChildScrollUpCallback() {

						@Override
						public boolean canSwipeRefreshChildScrollUp() {
							return mWebViewAdapter.canSwipeRefreshChildScrollUp();
						}
					});

			mContentView.addView(mLinearLayout);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			mContentView.setLayoutParams(layoutParams);
			mContentView.setProgressBackgroundColorSchemeResource(android.R.color.white);
			// Five colours that the refresh spinner cycles through.
			mContentView.setColorSchemeColors(0xffdd2727,0xff33b5e5,0xffffbb33 ,0xffff4444, 0xff99cc00);

			mProgressBar = new View(context);
			// Starts at 5% of the screen width and 3 dp tall; on a 1080 px wide screen that is 54
			// px.
			mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(
					TMDeviceUtil.getScreenWidth() * 5 / 100,
					ScreenUtil.dip2px(3.0F)));
			mProgressBar.setBackgroundColor(0xffdd2727);

			mLinearLayout.addView(mProgressBar);

			mRealWebView = mWebViewAdapter.getRealView();
			
			// Returning false leaves every touch unconsumed, so the web view still handles it
			// normally.
			mRealWebView.setOnTouchListener (new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    return false;
			}});

			mRealWebView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			mLinearLayout.addView(mRealWebView);

			mWebViewAdapter.setPageStateListener(context,
					new WebViewAdapter.OnPageStateListener() {

						@Override
						public void onProgressChanged(int progress) {
							TMLog.d("__devlog", progress + "");

							ViewGroup.LayoutParams lp = mProgressBar.getLayoutParams();
							// Progress below 5 is raised to 5 so the bar never vanishes.
							// Multiplying before dividing keeps the integer maths exact; for
							// example, progress 60 on 1080 px gives 648 px.
							int showProgress = progress < 5 ? 5 : progress;
							lp.width = TMDeviceUtil.getScreenWidth()
									* showProgress / 100;
							mProgressBar.setLayoutParams(lp);

						}

						@Override
						public void onPageStarted(String url, Bitmap favicon) {
							TMLog.d("__devlog", "onPageStarted");
							mProgressBar.setVisibility(View.VISIBLE);

						}

						@Override
						public void onPageFinished(String url) {
							TMLog.d("__devlog", "onPageFinished");
							// The bar hides 300 ms later so a full bar stays visible briefly,
							// while the refresh spinner stops at once.
							mProgressBar.postDelayed(new Runnable() {

								@Override
								public void run() {
									mProgressBar.setVisibility(View.GONE);

								}
							}, 300L);
							mContentView.setRefreshing(false);

						}
					});

		}
	}

	/**
	 * Turning the swipe layout off disables pull-to-refresh; this does nothing before a successful
	 * onCreate.
	 */
	void setContainerRefresh(boolean able) {
		if (mContentView != null) {
			mContentView.setEnabled(able);
		}

	}

	/**
	 * isTemai chooses the adapter's superLoadUrl path over the ordinary loadUrl.
	 */
	void loadUrl(String url,boolean isTemai) {
		if (mWebViewAdapter != null) {
			if(isTemai){
				mWebViewAdapter.superLoadUrl(url);
				
			}else{
				mWebViewAdapter.loadUrl(url);
				
			}
		}
	}

	public void reloadUrl() {
		if (mWebViewAdapter != null) {
			mWebViewAdapter.reloadUrl();
		}
	}

	/**
	 * Null until onCreate has run with an available adapter.
	 */
	View getContentView() {
		return mContentView;

	}
}
