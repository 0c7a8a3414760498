/*
 * Runs a hybrid WebView page. It decides which navigations leave the web view, refreshes the
 * action bar and injects scripts when a page finishes, and reports load success or failure. If an
 * external interceptor is registered, it handles URLs, but only after the first page has finished.
 * Otherwise the built-in WindVane processor runs first and then doLegacyIntercept. On each page
 * finish the client reads a jhsAppConfig meta value asynchronously, merges it into the props, and
 * then applyConfigMeta hides the top bar and configures simulated scrolling.
 */
package com.taobao.ju.android.h5.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.taobao.ju.android.adapters.JuWindVaneUrlProcessorAdapter;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.web.JuWebView;
import com.taobao.ju.android.common.web.JuWebViewClient;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.h5.ui.JuWebViewController;
import com.taobao.ju.android.h5.url.UrlProcessor;
import com.taobao.ju.android.h5.url.WindVaneUrlProcessor;
import com.taobao.ju.android.h5.util.WebViewUtil;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.tao.purchase.inject.Lazy;
import com.uc.webview.export.WebView;

import java.lang.ref.WeakReference;

public class JuHybridWebViewClient extends JuWebViewClient {

    /**
     * 通过弱引用持有JuHybridWebViewClient，避免回调持有其强引用
     */
    static class JsValueCallback implements ValueCallback<String> {
        WeakReference<JuHybridWebViewClient> mClientRef;

        public JsValueCallback(JuHybridWebViewClient client) {
            mClientRef = new WeakReference<>(client);
        }

        @Override
        public void onReceiveValue(String value) {
            JuHybridWebViewClient client = mClientRef == null ? null : mClientRef.get();
            if (client != null) {
                // The config string is merged into the props before applyConfigMeta runs, so that
                // applyConfigMeta sees the updated configMeta.
                if (client.mWindVaneProps != null) {
                    client.mWindVaneProps.updateJhsAppConfig(value);
                }
                client.applyConfigMeta();
            }
        }
    }

    private static final String          TAG                 = JuHybridWebViewClient.class.getSimpleName();
    protected JuWebViewController        mWebViewController;
    private JuBaseWindVaneFragment       mJuWindVaneFragment;
    public JuActivity                    mActivity;
    public WindVaneProps                 mWindVaneProps;
    public JuWebView                     mWebView;
    private UrlProcessor                 mUrlProcessor;
    /**
     * Set on the first onPageFinished with a non-null web view. Until then, the external URL
     * interceptor is skipped.
     */
    private boolean                      isFirstPageLoaded   = false;
    /**
     * Bound to the main looper so the delayed finish in shouldOverrideUrlLoading runs on the UI
     * thread.
     */
    private Handler                      mHandler;

    /**
     * Copies the fragment's activity, web view, props and URL processor references once. If the
     * fragment later replaces any of them, this client keeps the old ones.
     */
    public JuHybridWebViewClient(JuBaseWindVaneFragment fragment, JuWebViewController controller) {
        super(fragment.getActivity());
        this.mJuWindVaneFragment = fragment;
        this.mWebViewController = controller;
        this.mActivity = fragment.getJuActivity();
        this.mWebView = fragment.webView;
        this.mWindVaneProps = fragment.wvProps;
        this.mUrlProcessor = fragment.urlProcessor;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewUtil.removeAccessibility(view);
        // Only below SDK 11 does the URL processor run here. If it consumes the URL, the load is
        // stopped and the parent callback is skipped.
        if (Build.VERSION.SDK_INT < 11) {
            boolean proceeded = mUrlProcessor.process(url);
            if (proceeded) {
                view.stopLoading();
                return;
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.d(TAG, "shouldOverrideUrlLoading", url);
        JUT.setH5Url(url);
        // Returning true tells the web view not to load the URL itself.
        boolean shouldOverride = false;
        // 优先使用intercept的url处理器
        if (JuWindVaneUrlProcessorAdapter.processor != null) {
            if (isFirstPageLoaded) { // 首页加载完成前不进行拦截
                shouldOverride = JuWindVaneUrlProcessorAdapter.process(mActivity, url);
            }
        } else { // 使用内置的url处理器
            Uri currentUri = Uri.parse(url);

            // cpp=1时延迟关闭当前页面
            if (currentUri.isHierarchical() && "1".equals(currentUri.getQueryParameter("cpp"))) {
                if (mActivity.getParent() == null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                mActivity.finish();
                            }
                        }
                    }, 300);
                }
            }

            // The || short-circuits, so the legacy intercept runs only when the WindVane processor
            // did not consume the URL.
            if (new WindVaneUrlProcessor(mJuWindVaneFragment, mWindVaneProps).process(url)
                || doLegacyIntercept(view, url)) {
                shouldOverride = true;
            }
        }
        return shouldOverride;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // With a null web view nothing runs, so isFirstPageLoaded stays false.
        if (null != mWebView) {
            updateActionBar(view.getTitle());
            loadJSOnPageFinished();
            isFirstPageLoaded = true;
            super.onPageFinished(view, url);

            // 页面加载完成
            JUTPerformance.commitH5Success(mWindVaneProps.fromDetail);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Failures are reported only while the network is connected, so offline errors are not
        // counted.
        if (NetworkUtil.isNetWorkConnected()) {
            // 页面加载失败
            JUTPerformance.commitH5Fail(mWindVaneProps.fromDetail, errorCode, failingUrl);
        }
    }

    private boolean isHttpOrHttps(String url) {
        // Any URL starting with "http" matches, which already includes "https".
        return url.startsWith("http") | url.startsWith("https");
    }

    private boolean isJhsScheme(String url) {
        return url.startsWith("jhs");
    }

    /**
     * Returns true when the URL was handled here and false when the web view should load it. With
     * no activity, it always returns false.
     */
    private boolean doLegacyIntercept(WebView view, String url) {
        boolean shouldOverride = true;
        if (mActivity != null) {
            if (!mUrlProcessor.process(url)) {
                if (isHttpOrHttps(url)) {
                    // 1. 在新窗口中打开的url不需要再处理
                    if (!needsOpenNewWindow(url)) {

                        // Example: the current page is "...?location=tabbar" and the link has no
                        // location=tabbar. The link opens as a new page through the navigator, and
                        // shouldOverride stays true.
                        Uri uri = Uri.parse(mWindVaneProps.url);
                        boolean hasTabBar = false;
                        try {
                            hasTabBar = "tabbar".equals(Uri.parse(url).getQueryParameter("location"));
                        } catch (Exception e) {
                        }
                        if (!hasTabBar && "tabbar".equals(uri.getQueryParameter("location"))) {
                            // jump off tabbar
                            JuNavigator.from(mActivity).toUri(url);
                        } else {// 2. 在本地webview打开的url需要判断是否是apk链接
                            if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                                // APK links are handed to ACTION_VIEW rather than loaded, and the
                                // method returns true.
                                Uri apkUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, apkUri);
                                mActivity.startActivity(intent);
                            } else {
                                // Ordinary links are decorated by the props, and the result comes
                                // from the parent client.
                                shouldOverride = super.shouldOverrideUrlLoading(view,
                                                                                mWindVaneProps.decorateUrl(mWebView, url));
                            }
                        }
                    } else {
                        // needsOpenNewWindow has already launched the new window, so the current
                        // view must not load the link.
                        shouldOverride = true;
                    }
                } else if (isJhsScheme(url)) { // 处理jhs://go/XXX规则
                    Bundle bundle = new Bundle();
                    // The spm taken from the jhs URL is passed to the target page as an extra.
                    String spm = SpmUtil.getSpmFromUrl(url);
                    bundle.putString(ParamType.PARAM_SPM_URL.name, spm);
                    JuNavigator.from(mActivity).withExtras(bundle).toUri(url);
                } else { // 其它协议全部转交给系统处理
                    // Other schemes go to the system as a browsable intent. If no app handles it,
                    // the exception is logged and the method still returns true.
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        JuLog.e(TAG, e);
                    }
                }
            } else {
                shouldOverride = true;
            }
        } else {
            shouldOverride = false;
        }
        return shouldOverride;
    }

    private boolean needsOpenNewWindow(String url) {
        if (null != url) {
            Uri uri = Uri.parse(url);
            boolean shouldOpenNewWindow = TextUtils.equals(uri.getQueryParameter("_target"), "_blank");
            boolean isNewWindowLink = TextUtils.equals(uri.getQueryParameter("pushHold"), "1");
            if (shouldOpenNewWindow && !isNewWindowLink) {
                JuNavigator.from(mActivity).toUri(url + "&pushHold=1");
                return true;
            }
        }
        return false;
    }

    private void updateActionBar(String title) {
        // Updates happen only when the activity exists and has a Ju action bar.
        if (mActivity != null) {
            Lazy<IActionBarProvider> actionBarProvider = mActivity.getActionBarProvider();
            ActionBarHelper juActionBar = mActivity.getJuActionBar();
            if (juActionBar != null) {
                updateActionBarAction(juActionBar, actionBarProvider);
                updateActionBarTitle(juActionBar, title, actionBarProvider);
            }
        }
    }

    private void updateActionBarAction(ActionBarHelper juActionBar, Lazy<IActionBarProvider> actionBarProvider) {
        // A back button is shown only for tab web views with actions enabled and with history.
        if (mWindVaneProps.isTabWebView && !mWindVaneProps.disableActionBarAction) {
            if (mWebView.canGoBack()) {
                if (actionBarProvider != null && (actionBarProvider.get() != null)) {
                    actionBarProvider.get().showBack(mActivity, juActionBar, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // History may have changed by click time, so the check is repeated
                            // before going back.
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            }
                        }
                    });
                }
            } else {
                if (actionBarProvider != null) {
                    actionBarProvider.get();
                }
            }
        }
    }

    private void updateActionBarTitle(ActionBarHelper juActionBar, String title, Lazy<IActionBarProvider> actionBarProvider) {
        // Example: on the item detail page the stored title becomes empty. Elsewhere it becomes
        // the page's document title.
        if (mWindVaneProps.needsUpdateActionBar) {
            String url = PageUtil.getUrlByClazz(mActivity.getClass());
            // 商品详情页不显示网页标题
            if (TextUtils.equals(url, "jhs://go/ju/item_detail")) {
                mWindVaneProps.title = "";
            } else {
                mWindVaneProps.title = title;
            }
            AppThemeData.StyleWebTitle webTitle = mWindVaneProps.getWebTitleStyle();
            // A text title is set only when the web title style is absent or has no title image.
            if (webTitle == null || !webTitle.hasTitleImage()) {
                if (actionBarProvider != null && (actionBarProvider.get() != null)) {
                    actionBarProvider.get().setTitle(mActivity, juActionBar, mWindVaneProps.title);
                }
            }
        }
    }

    private void loadJSOnPageFinished() {
        loadJSForWap();
        loadJSForHtmlMeta();
    }

    private void loadJSForWap() {
        // build-in.js is injected through a javascript: URL on every page finish. If the asset
        // read returns null, the injection is skipped.
        String js = StringUtil.readAssetFileToString(mActivity, "build-in.js");
        if (null != js) {
            mWebView.loadUrl("javascript:" + js);
        }
    }

    private void loadJSForHtmlMeta() {
        // The script yields the content of the element with id jhsAppConfig, or a falsy value when
        // that element is missing. The result arrives later through JsValueCallback.
        String js = "(function(){var obj = document.getElementById('jhsAppConfig'); return obj && obj.content;})()";
        mWebView.evaluateJavascript(js, new JsValueCallback(this));
    }

    /**
     * Called from JsValueCallback once the meta value is merged. Nothing happens while configMeta
     * is null.
     */
    public void applyConfigMeta() {
        if (mWindVaneProps.configMeta != null) {
            boolean hideTopBar = mWindVaneProps.configMeta.hideTopBar;
            if (hideTopBar) {
                mActivity.hideActionBar();
            }

            // 顶栏隐藏时不传入顶栏视图
            mWebViewController.setSimulateScroll(mWindVaneProps.configMeta.isSimulateScroll,
                                                 hideTopBar ? null : ActionBarHelper.getActionBarView(mActivity));
        }
    }
}
