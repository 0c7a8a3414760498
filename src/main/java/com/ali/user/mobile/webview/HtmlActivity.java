/*
 * Shows the page whose address arrives in the URL intent extra, in a WebView with JavaScript on
 * and zoom, password saving and file-URL cross access off. A WebChromeClient drives the progress
 * bar. A WebViewClient sends each navigation first to processCustomLogic, which passes non-web
 * schemes to the system and closes the activity. onDestroy tears the WebView down once, guarded by
 * isWebviewAlive.
 */
package com.ali.user.mobile.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;

public class HtmlActivity extends Activity {
    /**
     * Cleared in onDestroy's finally block, so the teardown runs at most once even if it throws.
     */
    private boolean isWebviewAlive = true;
    public static String URL = "url";
    public static String TITLE = "title";
    protected WebView webView;
    protected ProgressBar mProgressBar;
    protected AUTitleBar mRegisterTitle;
    protected AUTitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.htmlwapactivity);
        // This and mTitleBar both look up R.id.title_bar, so they point to the same view.
        mRegisterTitle = (AUTitleBar) findViewById(R.id.title_bar);

        injectionAllViewBean();
        initWebView();
        loadUrl();
    }

    protected void loadUrl() {
        webView.loadUrl(getIntent().getStringExtra(URL));
        // Only for the TAOBAO app id does the title bar's back button close this activity
        // directly.
        if (AppIdDef.currentAppId().equals("TAOBAO")) {
            mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    protected void setWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            // Values 0 to 99 show the bar at that value, for example 40. At 100 or anything
            // outside that range the bar is hidden.
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 0 && newProgress < 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        registerShouldOverrideUrlLoading();
        setWebChromeClient();
    }

    protected void registerShouldOverrideUrlLoading() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Custom handling wins; the default WebViewClient decision is only consulted when
                // processCustomLogic returns false.
                boolean result = processCustomLogic(view, url);
                boolean superResult = false;
                if (!result) {
                    superResult = super.shouldOverrideUrlLoading(view, url);
                }
                return result ? result : superResult;
            }
        });
    }

    /**
     * 处理拨打电话、跳转第三方邮箱等逻辑 若自定义了其他的Scheme,请重写该方法,添加自定义逻辑
     */
    protected boolean processCustomLogic(WebView webView, String urll) {
        Uri uri = Uri.parse(urll);
        if (uri == null) {
            return false;
        }
        // Any scheme other than http, https or file, such as tel or mailto, goes to an ACTION_VIEW
        // intent and the activity finishes. If starting it throws, false lets the WebView treat
        // the URL normally.
        if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https") && !uri.getScheme().equals("file")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                closeWebView();
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    protected void injectionAllViewBean() {
        mTitleBar = (AUTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setVisibility(View.VISIBLE);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.htmlView);
    }

    protected boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    protected void setTitles(String value) {
        mTitleBar.setTitleText(value);
    }

    /**
     * 获取参数
     */
    protected String getParam(Uri uri, String key, String defaultValue) {
        // A key with an empty value counts as missing: for "?k=" with default "d", the result is
        // "d".
        String keyResult = uri.getQueryParameter(key);
        if (keyResult == null || keyResult.length() == 0) {
            keyResult = defaultValue;
        }
        return keyResult;
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        if (isWebviewAlive) {
            try {
                webView.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                isWebviewAlive = false;
            }
        }
        super.onDestroy();
    }

    protected void closeWebView() {
        // finish is posted to the UI thread because shouldOverrideUrlLoading may call
        // processCustomLogic.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
