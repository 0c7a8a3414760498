/*
 * Hosts a WindVane web view inside a fragment and loads either a URL or raw HTML taken from the
 * fragment arguments. The lifecycle sets things up in order: onAttach keeps the activity, onCreate
 * reads the arguments, onCreateView builds the view controller, and onActivityCreated configures
 * the web view and starts the first load. Before a URL is loaded it may get extra query
 * parameters: a ttid value, and a page_data anchor kept in static fields that all instances share.
 * Once the first page has finished, the inner client sends every link tap to a native page or an
 * external activity instead of loading it in place. Title and URL are reported to user tracking.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.webview.ParamsParcelable;
import android.taobao.windvane.webview.WVViewController;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.compat.util.SwitchConfig.ConfigManager;
import com.taobao.ju.android.compat.util.common.JuCommonUtils;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.util.TrackPropsUtil;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.Properties;

/**
 * 基于windvane内核的WebView Fragment
 */
public class JuWindVaneFragment extends JuFragment {

    public static final String TAG = JuWindVaneFragment.class.getSimpleName();

    /**
     * Same name as the JavaScript interface that onDestroyView removes.
     */
    private static final String JU_JS_OBJ_NAME = "ju";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    protected static final String PARAM_URL = "url";
    protected static final String PARAM_TITLE = "title";
    protected static final String PARAM_HTML_BODY = "htmlbody";
    protected boolean mIsTabWebView = false;
    //高级功能设置
    protected static final String PARAM_HTML_CONTENT = "htmlContent";
    protected static final String PARAM_IS_USE_WIDE_VIEW_PORT = "isUseWideViewPort";
    /**
     * This initializer is replaced in onCreate, where a missing argument reads as false rather
     * than true.
     */
    private boolean isUseWideViewPort = true;
    protected static final String PARAM_IS_LOAD_WITH_OVERVIEW_MODE = "isLoadWithOverviewMode";
    private boolean isLoadWithOverviewMode = false;
    protected static final String PARAM_DISABLE_ACTION_BAR_ACTION = "disableActionBarAction";
    private boolean mDisableActionBarAction = false;

    /**
     * Static, so shared by every instance: addTtidAndSid records a query-less URL here, and when
     * that same URL is loaded again it appends sLastAnchor as page_data.
     */
    public static String sLastUrl;
    public static String sLastAnchor;

    protected String url;
    String title;
    Activity mActivity;
    protected JuActionBar mJuActionBar;

    private String htmlContent;
    private boolean mShowClose = true;

    protected WVWebView webView;
    private WVViewController viewController;
    /**
     * Holds the web view's current URL, captured by decorateUrl before each decorated load.
     */
    private String mTempPriorUrl;
    private String mTempLoginUrl;

    private static final int REQUEST_LOGIN_ACTIVITY = 105;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept from onAttach because onCreateView and the later callbacks all use it, so they
        // depend on the attach having run first.
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must already be set, as newInstance does; a missing string key comes back as
        // null.
        Bundle bundle = getArguments();
        this.url = bundle.getString(PARAM_URL);
        this.htmlContent = bundle.getString(PARAM_HTML_CONTENT);
        this.title = bundle.getString(PARAM_TITLE);
        this.isUseWideViewPort = bundle.getBoolean(PARAM_IS_USE_WIDE_VIEW_PORT);
        this.isLoadWithOverviewMode = bundle.getBoolean(PARAM_IS_LOAD_WITH_OVERVIEW_MODE);
        this.mDisableActionBarAction = bundle.getBoolean(PARAM_DISABLE_ACTION_BAR_ACTION, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTExtSender.setIsH5(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The JS bridge is switched on in the params before init, so the controller's web view is
        // created with it.
        ParamsParcelable params = new ParamsParcelable();
        params.setJsbridgeEnabled(true);

        this.viewController = new WVViewController(mActivity);
        this.viewController.init(params);
        this.webView = this.viewController.getWebview();

        if (webView != null) {
            webView.supportJavascriptInterface(true);
            android.taobao.windvane.webview.d wvUIModel = webView.getWvUIModel();
            if (wvUIModel != null) {
                wvUIModel.g();
            }
        }
        // The controller is the fragment's root view, and webView is the view inside it.
        return viewController;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clients and JS objects are installed here, before any load, so they are in place for the
        // first page.
        configWebView();

        // A non-empty URL goes to onLoadUrl first. If that opened an external activity, the host
        // activity finishes because this page would show nothing. With no URL, htmlContent is
        // loaded instead, with a null base URL.
        if (!StringUtils2.isEmpty(this.url)) {
            if (!onLoadUrl(url)) {
                loadUrl(url);
            } else {
                mActivity.finish();
            }
        } else {
            webView.getWvUIModel().g();
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
    }

    private void configWebView() {

        //启用DOM Storage API
        webView.getSettings().setDomStorageEnabled(true);
        //启用数据库
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setBuiltInZoomControls(true);
        // Both flags come from the arguments read in onCreate.
        webView.getSettings().setUseWideViewPort(isUseWideViewPort);
        webView.getSettings().setLoadWithOverviewMode(isLoadWithOverviewMode);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSavePassword(false);
        removeSearchBox(webView);

        // Downloads are not fetched by the web view. The URL is passed to an ACTION_VIEW intent,
        // or a toast is shown when JuCommonUtils.isInstalled finds no handler.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                boolean installed = JuCommonUtils.isInstalled(getActivity(), Intent.ACTION_VIEW);

                if (installed) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    PageUtil.startByIntent(getActivity(), intent);
                } else {
                    JuCommonUtils.showCanNotOpenToast(getActivity());
                }
            }
        });

        webView.setWebViewClient(new JuHybridWebViewClient(mActivity));
        webView.setWebChromeClient(new JuHybridWebChromeClient());

        // Exposes three native objects to page JavaScript under these names.
        webView.addJsObject("TBDeviceInfo", new TBUrlCacheAndDevice(mActivity, webView));
        webView.addJsObject("WVNative", new WVNative(mActivity, webView));
        webView.addJsObject("WVTBUserTrack", new WVUserTrack(mActivity, webView));
    }

    /**
     * removeJavascriptInterface only exists from API 11 (HONEYCOMB), so older devices are skipped.
     * A null view is ignored.
     */
    public static final void removeSearchBox(WebView view) {

        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.removeJavascriptInterface("searchBoxJavaBridge_");
            }

        }
    }

    protected boolean onLoadUrl(String url) {
        if (url != null && (url.startsWith("taobao") || url.toLowerCase().startsWith(
                "jhsexsupport"))) {

            boolean installed = JuCommonUtils.isInstalled(getActivity(), Intent.ACTION_VIEW);

            if (installed) {

                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.startActivity(mIntent);
                return true;
            } else {
                JuCommonUtils.showCanNotOpenToast(getActivity());
            }

        }
        return false;
    }

    /**
     * Decorates the URL, then loads it through the controller. After onDestroyView has set
     * viewController to null, this call does nothing.
     */
    protected void loadUrl(String url) {
        url = decorateUrl(url);
        String debugMsg = "加载：" + url;

        if (viewController != null) {
            viewController.loadUrl(url);
        }

    }

    private String decorateUrl(String oldUrl) {
        if (webView.getUrl() != null) {
            this.mTempPriorUrl = webView.getUrl();
        }

        String url = oldUrl;

        // Adding the query parameters depends on a remote switch; when the switch is off the URL
        // passes through unchanged.
        if (ConfigManager.getInstance().isAddTtidSidEnabled()) {    //加ttid,sid是一个开关而已

            url = addTtidAndSid(oldUrl);
        }
        return url;
    }

    private String addTtidAndSid(String url) {
        String ret = url;
        boolean existTtidParam = false;
        try {
            if (!JuCommonUtils.isLoginRelatedUrl(url)) {
                Uri uri = Uri.parse(url);
                String query = uri.getQuery();
                if (query != null) {
                    String[] kvs = query.split("&");
                    if (kvs != null) {
                        for (String kv : kvs) {
                            if (kv != null) {
                                String[] k_v = kv.split("=");
                                if (k_v != null && k_v.length >= 2) {
                                    String k = k_v[0];
                                    if ("ttid".equalsIgnoreCase(k)) {
                                        existTtidParam = true;
                                    }
                                    if ("sid".equalsIgnoreCase(k)) {
                                    }
                                }
                            }
                        }
                    }
                } else { //原url没有任何参数的情况下，是否需要添加页面参数
                    if (url != null && url.equals(sLastUrl) && !TextUtils.isEmpty(sLastAnchor)) {
                        uri = uri.buildUpon().appendQueryParameter("page_data", sLastAnchor).build();
                    } else {
                        sLastUrl = url;
                    }
                }
                if (!existTtidParam) {
                    uri = uri.buildUpon().appendQueryParameter("ttid", AppConfig.TTID).build();
                }
                ret = uri.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {

            // Loading is stopped before the controller is destroyed. The controller is then set to
            // null so later loadUrl calls skip it.
            webView.stopLoading();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.removeJavascriptInterface("ju");
            }
        }
        this.viewController.destroy();
        this.viewController = null;
        super.onDestroyView();
    }

    @Override
    public void onRetry() {

    }

    /**
     * Runs anchorJs first so the page can report its anchor data before navigating back. Returns
     * true when web history handled the back press, and false so the caller can handle it.
     */
    public boolean onKeyBack() {

        webView.loadUrl(anchorJs);

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    public void updateTitle(WebView view, String title) {

    }

    /**
     * Calls the bridge's JHSNative setAnchorData with the result of getCurrentPageData() when the
     * page defines that function, and with an empty string otherwise.
     */
    String anchorJs = "javascript:WindVane.call('JHSNative', 'setAnchorData',  typeof getCurrentPageData === 'function' ? getCurrentPageData(): '');";

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
    }

    /**
     * With a URL set, the page reloads; otherwise a non-empty htmlContent is loaded again. A
     * refresh click is tracked in both cases, but only when the web view exists.
     */
    final void refreshWebView(View view) {
        if (webView != null) {
            if (url != null) {
                webView.reload();
            } else if (!TextUtils.isEmpty(htmlContent)) {
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
            }

            UTExtSender.click(view, JParamBuilder.make(UTCtrlParam.H5_REFRESH)
                    .add(ParamType.PARAM_URL.getName(), url)
                    .add(ParamType.PARAM_TITLE.getName(), title));
        }
    }

    private void setupActionBarRefreshView(JuActionBar actionBar) {
        actionBar.setRefreshListener(new JuActionBar.OnRefreshClickListener() {

            @Override
            public void onRefreshClick(View v) {
                refreshWebView(v);
            }
        });
    }

    private void setupActionBarRightButton(JuActionBar actionBar) {
        // The close button finishes the host activity.
        actionBar.setRightButton(R.drawable.jhs_ic_actionbar_colse, "关闭", new JuActionBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * Leaves out the disable flag, which onCreate then reads as false.
     */
    public static JuWindVaneFragment newInstance(String url, String htmlContent, String title, boolean isUseWideViewPort,
                                                 boolean isLoadWithOverviewMode) {
        JuWindVaneFragment fragment = new JuWindVaneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putString(PARAM_HTML_CONTENT, htmlContent);
        bundle.putString(PARAM_TITLE, title);
        bundle.putBoolean(PARAM_IS_USE_WIDE_VIEW_PORT, isUseWideViewPort);
        bundle.putBoolean(PARAM_IS_LOAD_WITH_OVERVIEW_MODE, isLoadWithOverviewMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static JuWindVaneFragment newInstance(String url, String htmlContent, String title, boolean isUseWideViewPort,
                                                 boolean isLoadWithOverviewMode, boolean disableActionBarAction) {
        JuWindVaneFragment fragment = new JuWindVaneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putString(PARAM_HTML_CONTENT, htmlContent);
        bundle.putString(PARAM_TITLE, title);
        bundle.putBoolean(PARAM_IS_USE_WIDE_VIEW_PORT, isUseWideViewPort);
        bundle.putBoolean(PARAM_IS_LOAD_WITH_OVERVIEW_MODE, isLoadWithOverviewMode);
        bundle.putBoolean(PARAM_DISABLE_ACTION_BAR_ACTION, disableActionBarAction);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only changes the field and triggers no load; refreshWebView and updatePageProps use the new
     * value.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void reload() {
        this.webView.reload();
    }

    public void setShowClose(boolean showClose) {
        mShowClose = showClose;
    }

    /**
     * 是否重新创建Fragment的flag
     */
    private boolean needNewInstance = false;

    public void setNeedNewInstance(boolean needNewInstance) {
        this.needNewInstance = needNewInstance;
    }

    @Override
    public void updatePageProps() {
        super.updatePageProps();
        // Reports the current url and title; title is refreshed by the chrome client whenever the
        // page reports one.
        Properties properties = TrackPropsUtil.buildProps(new String[]
                {
                        ParamType.PARAM_URL.getName(),
                        ParamType.PARAM_TITLE.getName()
                },
                new String[]
                        {
                                this.url,
                                this.title
                        });
        UTExtSender.update(this, properties);
        updateUTActivityPageProps(properties);
    }

    /**
     * Until the first onPageFinished, isFirstPageLoaded is false, so the initial page and its
     * redirects load in place. After that, every navigation is intercepted.
     */
    private class JuHybridWebViewClient extends WVWebViewClient {
        private boolean isFirstPageLoaded = false;

        public JuHybridWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (view != null) {
                // These interface names are removed at the start of every page.
                view.removeJavascriptInterface("accessibility");
                view.removeJavascriptInterface("accessibilityTraversal");
            }
            // Only below API 11 does page start route special scheme URLs through onLoadUrl; when
            // an activity was launched, the load is stopped and super is skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && onLoadUrl(url)) {
                view.stopLoading();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri) {
            String tag = TAG;
            String debugMsg = "load url=" + uri;
            // The tracking URL is recorded for every navigation, including those before the first
            // page has finished.
            UTExtSender.setH5Url(getActivity(), view, uri);
            if (!isFirstPageLoaded) {
                return false;
            }
            if (uri != null) {
                // Three routes: the prefix scheme goes to an external activity or a toast, http(s)
                // URLs open as a new native page, and any other scheme becomes a browsable intent.
                // That intent is started only when resolveActivity finds a handler. True is
                // returned in every case, so the web view never navigates on its own once the
                // first page has loaded.
                if (uri.startsWith("taobao")) {
                    Uri pUri = Uri.parse(uri);
                    boolean installed = JuCommonUtils.isInstalled(getActivity(), Intent.ACTION_VIEW);
                    if (installed) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, pUri);
                        getActivity().startActivity(intent);
                    } else {
                        JuCommonUtils.showCanNotOpenToast(getActivity());
                    }
                } else if (uri.startsWith("http") || uri.startsWith("https")) {
                    PageUtil.startByUrl(getActivity(), uri);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves only the URI and the browsable
                    // category to decide which activity handles the intent.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (mActivity.getPackageManager().resolveActivity(intent, 0x00010000) != null) {
                        mActivity.startActivity(intent);
                    }
                }
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The asset is read again on every page finish and run as a javascript: URL; if it
            // cannot be read (null), nothing is injected.
            String mAnchorJs = StringUtils2.readAssetFileToString(getActivity(), "build-in.js");

            if (mAnchorJs != null) {
                webView.loadUrl("javascript:" + mAnchorJs);
            }

            /**
             * 保证前面可以打开webview，抛开最顶上这个html的webview
             **/
            isFirstPageLoaded = true;
            super.onPageFinished(view, url);
        }
    }

    /**
     * Copies each received title into the fragment's title field and passes it to updateTitle,
     * which does nothing in this class.
     */
    private class JuHybridWebChromeClient extends WVWebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            JuWindVaneFragment.this.title = title;
            updateTitle(view, title);
        }
    }

}
