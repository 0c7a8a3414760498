/*
 * Carries a fragment's web view through its lifecycle. onCreate reads the force-online flag from
 * the fragment arguments, onCreateView builds the JuWebView, load() chooses between the online URL
 * and a local one, and onDestroyView destroys the view. Calls made before onCreateView or after
 * onDestroyView find no view and do nothing, except that load() still records the URL.
 */
package com.taobao.ju.android.common.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.sdk.utils.JuLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 支持Webview操作的控件基类
 */
public class JuWebViewFragmentDelegate {

    public static final String TAG = JuWebViewFragmentDelegate.class.getName();

    public static final String EXTRA_FORCE_ONLINE = "extra_force_online"; //强制在线加载，不使用本地url

    private JuWebView mJuWebView;

    /** h5页面需要加载的url */
    private String mUrl;

    private boolean mForceOnline = false;

    protected boolean mIsDestoryed = false;

    private String mSavedSateJson = null;

    public void onCreate(Fragment fragment, Bundle savedInstanceState) {

        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            mForceOnline = arguments.getBoolean(EXTRA_FORCE_ONLINE, false);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // If construction throws, the error is printed and null is returned as the view,
            // turning every later call into a no-op.
            mJuWebView = new JuWebView(inflater.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIsDestoryed = false;

        return mJuWebView;
    }

    /**
     * The base version never supplies a local copy, so load() goes online unless a subclass
     * overrides this.
     */
    public String getLocalUrl(String url) {
        return null;
    }

    public void load(String url) {
        this.mUrl = url;
        if (mJuWebView == null) {
            return;
        }

        // The local URL is looked up from the original URL, before the restore parameter is
        // appended, so only the online path carries the saved state.
        String localUrl = getLocalUrl(url);

        if (mSavedSateJson != null) {
            url = appendRestoreParam(url);
        }
        // Forcing online skips the local URL even when one exists.
        if (mForceOnline) {
            mJuWebView.loadUrl(url);
        } else {
            if (localUrl != null) {
                mJuWebView.loadUrl(localUrl);
            } else {
                mJuWebView.loadUrl(url);
            }
        }
    }

    private String appendRestoreParam(String url) {
        String result = url;
        try {
            URL localUrl = new URL(url);
            String query = localUrl.getQuery();
            if (query != null) {
                result += "&";
            } else {
                result += "?";
            }
            result += "_page_data=" + mSavedSateJson;
        } catch (MalformedURLException e) {
            JuLog.e(TAG, e);
        }
        return result;
    }

    public void onResume() {
        if (mJuWebView != null) {
            mJuWebView.onResume();
        }
    }

    public void onPause() {
        if (mJuWebView != null) {
            mJuWebView.onPause();
        }
    }

    public void onStop() {

    }

    /**
     * Destroys the web view and drops the reference.
     */
    public void onDestroyView() {
        // The flag is set first and the reference cleared after destroy, so later lifecycle calls
        // skip the destroyed view.
        mIsDestoryed = true;
        if (mJuWebView != null) {
            mJuWebView.destroy();
        }
        mJuWebView = null;
    }

    public void setWebViewClient(WVUCWebViewClient webViewClient) {
        if (mJuWebView != null) {
            mJuWebView.setWebViewClient(webViewClient);
        }
    }

    public void setWebChromeClient(WVUCWebChromeClient webChromeClient) {
        if (mJuWebView != null) {
            mJuWebView.setWebChromeClient(webChromeClient);
        }
    }
}
