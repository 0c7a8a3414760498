/*
 * Shows a web page from a configured URL in an embedded WebView and routes every link the page
 * opens to native screens instead. onActivityCreated finds the WebView in the activity's layout,
 * configures it, then calls loadPreCheck, which shows a no-network state or a loading state before
 * loading. EmbeddedWebViewClient sends "taobao"-prefixed URLs to a VIEW intent and all other URLs
 * to PageUtil, logs a click for each, and clears the tip once a page finishes. onRetry repeats the
 * network check and load, and onDestroy tears the WebView down.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.akita.util.Logger;
import com.alibaba.akita.util.NetworkChecker;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.util.common.InstallChecker;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.scan.ScanUtil;
import com.taobao.jusdk.config.EnvConfig;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 聚宝盆
 */
public class Tab4Fragment extends JuFragment {

    static final String TAG = Tab4Fragment.class.getSimpleName();
    
	private static final int REQUEST_CODE_SELECT_SCAN = 1;
	/**
	 * Set only in onActivityCreated and cleared in onDestroy, so loadPreCheck and configWebView
	 * must run between those two calls.
	 */
	WebView mWebView;
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.jhs_frag_jubaopen, null);

        return layout;
    }
    
    /**
     * When there is no network the WebView is left untouched; otherwise the loading state shown
     * here stays until onPageFinished dismisses the tip.
     */
    public void loadPreCheck() {    	
    	if (!NetworkChecker.networkStatusOK(getActivity())) { // 如果没有网络
    		showNoNetwork();
    	}
    	else{
    		showLoading();
    		
    		mWebView.loadUrl(EnvConfig.getJubaopenUrl());
    	}
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // The lookup goes through the activity rather than the inflated layout, so it only works
        // once that layout is attached, which is why it happens here and not in onCreateView.
        mWebView = (WebView) getActivity().findViewById(R.id.jhs_jubaopen_webview);
        
        configWebView();
        
        loadPreCheck();
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {

        actionBar.setJuActionBarMode(JuActionBar.JuActionBarMode.MODE_LEFT_TEXT_RIGHT);
        actionBar.setCenterText(getResources().getString(R.string.jhs_jubaopen_str));
        
        // The listener receives this fragment so the button can act on it.
        actionBar.setRightButton(R.drawable.jhs_icon_topbar_update, "刷新", new Tab4RefreshClickListener(this));
    }

    /**
     * 配置 WebView
     */
    private void configWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Together with overview mode, this makes a page wider than the screen scale out to fit
        // its width on first load.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // Used for pages that don't declare their own charset.
        mWebView.getSettings().setDefaultTextEncodingName("gbk");
        mWebView.getSettings().setSavePassword(false);

        mWebView.requestFocus();

        mWebView.setWebViewClient(new EmbeddedWebViewClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); 
    	mWebView.setDownloadListener(new Tab4DownloadListener(this));
    }

    @Override
    public void onRetry() {
        loadPreCheck();
    }

   

    protected class EmbeddedWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	
            Logger.d(TAG, "聚宝盆拦截: "+url);
            if (url != null) {
            	
				if (url.startsWith("taobao")) {
					Uri uri = Uri.parse(url);
					String actionType = uri.getQueryParameter("actionType");
					Logger.d(TAG, "动作: "+actionType);
					
					// If this check fails, a toast is shown and no activity is started.
					if (!InstallChecker.isInstalled(getActivity(), Intent.ACTION_VIEW)) {
						InstallChecker.showCanNotOpenToast(getActivity());
					} else {
						
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						getActivity().startActivity(intent);
					}
					
				} else {
					
					PageUtil.startByUrl(getActivity(), url);
				}
                
                // view是webview
                TrackUtil.click(getUTPageName(), view,  TrackParams.make(UTCtrlParam.URL).add(ParamType.PARAM_URL.getName(), url));
            }
            return true;
        }
        
        @Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			dismissNoDataTip();
		}
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The client and listener are detached before destroy, and the field is nulled so later
		// calls find no WebView.
		if (mWebView != null) {
			mWebView.setWebViewClient(null);
			mWebView.setDownloadListener(null);
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result with the scan request code reaches ScanUtil; any other result
		// is ignored.
		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == REQUEST_CODE_SELECT_SCAN) {

				ScanUtil.handlerScanResult(data, getActivity());
			}

		}
	}
    
}
