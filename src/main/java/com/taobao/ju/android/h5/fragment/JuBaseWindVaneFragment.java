/*
 * Hosts a web page inside a fragment. onCreate builds the page properties through the subclass
 * hook and passes the URL to the URL processor, and onCreateView wraps the delegate's web view in
 * a controller that becomes the root view. onActivityCreated then configures the view and sends
 * the URL to native handling, to the login step, or to a real load, which uses inline HTML when
 * the URL is null. webView, wvProps, the controller and the delegate are shared by every lifecycle
 * and reload method and are nulled in onDestroy, which is why most methods check them first. A
 * weakly held login listener reloads the page after a login, and a theme listener refreshes the
 * action bar when theme data arrives from the network.
 */
package com.taobao.ju.android.h5.fragment;

import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.webview.ParamsParcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.web.JuWebView;
import com.taobao.ju.android.common.web.JuWebViewDelegate;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.h5.ui.ActionBarManager;
import com.taobao.ju.android.h5.webutil.WebViewHelper;
import com.taobao.ju.android.h5.client.JuHybridWebViewClient;
import com.taobao.ju.android.h5.client.JuHybridWebChromeClient;
import com.taobao.ju.android.h5.ui.JuWebViewController;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.UserSession;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 封装对WindVane库的使用,采用组合方式
 * 其中T必须是WebPageParams类型及其子类,是对WindVaneFragment的参数封装
 *
 * @param <T> the WebPageParams type or a subclass of it
 */
public abstract class JuBaseWindVaneFragment<T extends WindVaneProps> extends JuFragment implements View.OnLongClickListener {
    public static final String TAG = JuWindVaneFragment.class.getSimpleName();

    public JuWebView webView;

    public T wvProps;
    public com.taobao.ju.android.h5.url.UrlProcessor urlProcessor;
    public ActionBarManager wvActionBarManager;

    /** 承载webview的控制器 */
    protected JuWebViewController mWebViewController;

    /** webview的生命周期及加载代理 */
    protected JuWebViewDelegate mWebViewDelegate;

    /** 登陆事件监听器 */
    public ILoginListener loginListener = new LoginReloadListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is created in onCreate because onCreateView asks it for the web view, and
        // every later lifecycle hook forwards to it.
        mWebViewDelegate = new JuWebViewDelegate();
        mWebViewDelegate.onCreate(this, savedInstanceState);

        // The subclass hook must return non-null props, because the next lines read wvProps.url
        // without a check.
        wvProps = createWindVaneProps();// 解析参数
        urlProcessor = new com.taobao.ju.android.h5.url.UrlProcessor(this);
        urlProcessor.processParams(wvProps.url);
        wvProps.updateTitleStyle(wvProps.url);

        // Registered here and unregistered at the end of onDestroy; the listener calls
        // wvActionBarManager, which is only assigned in onCreateView.
        MiscDataUtil.registerMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ParamsParcelable param = new ParamsParcelable();
        // The JS bridge is switched on in the parameters handed to the controller's init.
        param.setJsbridgeEnabled(true);

        mWebViewController = new JuWebViewController(getActivity());
        // The delegate creates the web view and the controller wraps it; the controller itself is
        // returned as the fragment's view, and webView is read back from it.
        mWebViewController.init(param, (JuWebView) mWebViewDelegate.onCreateView(inflater, container, savedInstanceState));
        webView = (JuWebView) mWebViewController.getWVUCWebview();

        wvActionBarManager = new ActionBarManager(this);

        return mWebViewController;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The flag is cleared each time the activity is created, before handleOrLoadUrl runs, so a
        // value left from an earlier view does not carry over.
        wvProps.isLoginHandled = false;

        // Settings and clients must be in place before handleOrLoadUrl starts the first load.
        configWebView();
        handleOrLoadUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onResume();
        }

        // Cookies are refreshed on every resume so the page sees the current session.
        UserSession.refreshCookies();// 刷新cookies
        JuUserTrack.setIsH5(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped and the "ju" JavaScript interface removed before the delegate tears
        // the view down; removeJavascriptInterface exists only from API level 11.
        if (webView != null) {
            webView.stopLoading();
            if (Build.VERSION.SDK_INT >= 11) {
                webView.removeJavascriptInterface("ju");
            }

        }

        if (mWebViewDelegate != null) {
            mWebViewDelegate.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View actionBar = ActionBarHelper.getActionBarView(getActivity());
        if (actionBar != null) {
            actionBar.setOnClickListener(null);
        }

        // The action bar's long-click listener is cleared only if it still points to this
        // fragment, so a listener set by another fragment is left alone.
        ActionBarHelper juActionBar = getJuActionBar();
        if (juActionBar != null) {
            if (juActionBar.getActionbarLongClickListener() == this) {
                juActionBar.setActionbarLongClickListener(null);
            }
        }

        // 解绑定
        webView = null;
        // References are dropped so that later callbacks find null fields; the controller is
        // destroyed before its reference is released.
        if (mWebViewController != null) {
            mWebViewController.destroy();
            mWebViewController = null;
        }
        urlProcessor = null;
        wvActionBarManager = null;
        wvProps = null;
        mWebViewDelegate = null;
        loginListener = null;
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.APPTHEME, mMiscDataChangedListener);

    }

    private void configWebView() {
        // Returns early if onCreateView has not produced a web view or the fragment is already
        // torn down.
        if (webView == null || mWebViewDelegate == null)
            return;
        // set the initial scale to 100%
        if (wvProps.is100Scale) {
            webView.setInitialScale(100);
        }

        // disable the zoom controls
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // viewport and overview mode
        webView.getSettings().setUseWideViewPort(wvProps.isUseWideViewPort);
        webView.getSettings().setLoadWithOverviewMode(wvProps.isLoadWithOverviewMode);
        // enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // do not save passwords
        webView.getSettings().setSavePassword(false);

        WebViewHelper.removeSearchBox(webView);

        WebViewHelper.removeAccessibility(webView);

        // The view client gets the controller and the chrome client gets the props, both installed
        // through the delegate.
        mWebViewDelegate.setWebViewClient(new JuHybridWebViewClient(this, mWebViewController));
        mWebViewDelegate.setWebChromeClient(new JuHybridWebChromeClient(getJuActivity(), wvProps));
    }

    /*
     * 调用native接口,或者在webview中加载页面
     */
    private void handleOrLoadUrl() {
        String url = wvProps.url;
        // Native handling comes first and finishes the fragment when it takes the URL; if it does
        // not, the login step may take it; the page loads only when neither does.
        if (urlProcessor.processNative(url)) {
            finish();
        } else {
            if (!urlProcessor.processLogin(url)) {
                loadUrlOrHtmlContent(url);
            }
        }
    }

    private void loadUrlOrHtmlContent(String url) {
        // A null URL means the page is the inline HTML held in wvProps.htmlContent.
        if (url != null) {
            loadUrl(url);
        } else {
            loadHtmlContent(wvProps.htmlContent);
        }
    }

    /**
     * 载入url
     * 
     * @param url
     */
    public void loadUrl(String url) {
        url = wvProps.decorateUrl(webView, url);
        if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
            url = "http:" + url;
        }

        // A POST is sent only when a controller exists and the props carry post data; otherwise
        // the delegate does a plain load, and if both are null nothing loads.
        if (mWebViewController != null && wvProps.hasPostData()) {
            mWebViewController.loadUrl(url, wvProps.postData);
        } else if (mWebViewDelegate != null) {
            mWebViewDelegate.load(url);
        }
    }

    /**
     * 载入HTML字符串
     * 
     * @param html
     */
    public void loadHtmlContent(String html) {
        if (webView != null && !TextUtils.isEmpty(html)) {
            // Loaded with a null base URL as UTF-8 text/html; an empty or null string is ignored.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /*
     * 登陆后刷新页面
     */
    public void reloadAfterLogin() {
        if (webView != null) {
            UserSession.refreshCookies();// 1、刷新cookies
            // On a login page it goes to tempPriorUrl if one is recorded, otherwise steps back one
            // history entry and reloads it; any other page is simply reloaded.
            String loginUrl = webView.getUrl();// 2、判断当前页是否为登陆页并作处理
            if (EnvConfig.isLoginUrl(loginUrl)) {
                if (wvProps.tempPriorUrl != null) {
                    loadUrl(wvProps.tempPriorUrl);
                } else {
                    webView.goBack(); // 跳到登陆前的页面
                    webView.reload();
                }
            } else {
                webView.reload();
            }
        }
    }

    /**
     * 页面加载
     */
    public void refreshWebView() {
        if (webView != null) {
            if (wvProps.url != null) {
                // Pages with post data are posted again rather than reloaded; a null URL
                // re-renders the inline HTML.
                if (wvProps.hasPostData()) {
                    webView.postUrl(wvProps.url, wvProps.postData);
                } else {
                    webView.reload();
                }
            } else {
                loadHtmlContent(wvProps.htmlContent);
            }
        }
    }

    /**
     * 刷新按钮
     */
    @Override
    public void onRetry() {
        // 无任何操作，不需要重试按钮

    }

    /**
     * 拦截返回事件，进行不同处理
     */
    @Override
    public boolean onBackPressed() {
        // Back walks the web history first; at its root the fragment is finished but false is
        // still returned, and a null view returns false without finishing.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;

            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBarHelper) {
        if (actionBarHelper != null) {
            // The fragment becomes the long-click listener on every update, while the bar contents
            // change only when needsUpdateActionBar is set.
            actionBarHelper.setActionbarLongClickListener(this);
            if (wvProps.needsUpdateActionBar) {
                wvActionBarManager.updateActionbar(actionBarHelper);
            }
        }
    }

    @Override
    public void updatePageProps() {
        super.updatePageProps();
        // URL and title are passed as page properties for user tracking.
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put(ParamType.PARAM_URL.getName(), wvProps.url);
        properties.put(ParamType.PARAM_TITLE.getName(), wvProps.title);
        JuUserTrack.update(this, properties);
        updateUTActivityPageProps(properties);
    }

    /**
     * 由子类实现
     */
    public abstract <T> T createWindVaneProps();

    /**
     * Holds the fragment weakly so the listener does not keep a destroyed fragment alive; only
     * request code 105 triggers reloadAfterLogin, and cancel or failure do nothing.
     */
    static class LoginReloadListener implements ILoginListener {

        WeakReference<JuBaseWindVaneFragment> fragmentRef;

        public LoginReloadListener(JuBaseWindVaneFragment fragment) {
            fragmentRef = new WeakReference<JuBaseWindVaneFragment>(fragment);
        }

        @Override
        public void onLoginSuccess(int requestCode) {
            JuBaseWindVaneFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment != null) {
                // 105: 登录后需要重新加载的请求码
                if (105 == requestCode) {
                    fragment.reloadAfterLogin();
                }
            }
        }

        @Override
        public void onLoginCancel() {
        }

        @Override
        public void onLoginFailed() {
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Shows the secure-page indicator only for URLs starting with "https", and always returns
        // true so the long click is consumed.
        String url = webView.getCurrentUrl();
        Log.i("JuBaseWindVaneFragment", "url --> " + url);
        if (!TextUtils.isEmpty(url) && url.startsWith("https")) {

            ActionBarHelper juActionBar = getJuActionBar();
            juActionBar.showSafeWebIndicator();
        }
        return true;
    }
    
    MiscDataChangedListener mMiscDataChangedListener = new MiscDataChangedListener() {
        @Override
        public void onMiscDataChanged(MiscType type, MiscData miscData) {
            // Only theme changes that came from the network update the action bar; other theme
            // data is ignored.
            if (type == MiscType.APPTHEME && miscData != null && miscData.fromNet) {
                wvActionBarManager.updateActionbarForMiscdataReq();
            }
        }

       };

}
