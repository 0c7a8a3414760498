package com.alipay.android.msp.ui.presenters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.msp.R;
import com.alipay.android.msp.framework.exception.NetErrorException;
import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.framework.statistics.StatisticManager;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.pay.results.H5PayResult;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.ui.contracts.MspWebContract;
import com.alipay.android.msp.ui.views.MspWebActivity;
import com.alipay.android.msp.ui.web.JsWebViewWindow;
import com.alipay.android.msp.ui.web.WebViewWindowStack;
import com.alipay.android.msp.ui.widget.SystemDefaultDialog;
import com.alipay.android.msp.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

/**
 * mini mspWebView
 */
public class MiniWebPresenter implements MspWebContract.IPresenter<MspWebActivity> {
    /**
     * Window on screen now. Push and pop replace it, and setupWebView reads its WebView, so the
     * two must change together.
     */
    private JsWebViewWindow jsWebViewWindow = null;
    /**
     * Created on the first push. While it is null or empty there is no earlier window to go back
     * to, so back paths finish the activity instead.
     */
    private WebViewWindowStack windowStack = null;
    private MspWebActivity mspWebView;
    /**
     * WebView of the current window. Each setupWebView call reassigns it and onDestroy clears it;
     * the anonymous clients read it when they run, so they follow the current window.
     */
    private WebView webView = null;
    /**
     * When true, the next SSL error is allowed without a dialog and the flag goes back to false,
     * so it covers one error only.
     */
    private boolean sslProceed;
    /**
     * Suffix of the URL whose first finished load is reported as a web view event.
     */
    private String endUrl;
    /**
     * Asset script read in init, injected again after every finished page and on an onLoadJs
     * bridge call.
     */
    private String jsTestScript;
    /**
     * Set by onReceivedError, then read and cleared by the next onPageFinished, so each error
     * affects only the load it belongs to.
     */
    private boolean loadError = false;
    private int bizId;
    /**
     * Decides whether onDestroy sends the result to the caller; it is also passed to init of
     * pushed windows.
     */
    private boolean notifyOnDestroy;
    /**
     * Makes sure the endUrl event is reported only once per presenter.
     */
    private boolean firstPageLoad = true;
    /**
     * Exit outcome. It stays false and null unless the page reports an exit, and that default is
     * what the caller receives.
     */
    private boolean exitSuccess = false;
    private String exitResult = null;
    /**
     * When non-empty, titles that the page reports through onReceivedTitle are not shown.
     */
    private String customTitle;
    private ResultReceiver resultReceiver;
    /**
     * Cookie that init sets for the start URL when it is non-empty.
     */
    private String cookieValue;
    /**
     * Chooses whether back closes the activity at once or asks the page first through backJs.
     */
    private boolean finishOnBack;

    /**
     * Script that fires the page's h5BackAction listener with an empty second argument and "back"
     * as the third; sendBackAction loads it.
     */
    private final String backJs = String.format("javascript:window.AlipayJSBridge.callListener('%s','%s', '%s');",
            "h5BackAction", "", "back");

    /**
     * Only stores its arguments; no view or WebView work happens until attachIView and init.
     */
    public MiniWebPresenter(int bizId, boolean notifyOnDestroy, String endUrl, String customTitle, boolean finishOnBack, String cookie, ResultReceiver receiver) {
        this.bizId = bizId;
        this.notifyOnDestroy = notifyOnDestroy;
        this.endUrl = endUrl;
        this.cookieValue = cookie;
        this.customTitle = customTitle;
        this.resultReceiver = receiver;
        this.finishOnBack = finishOnBack;
    }

    @Override
    public void attachIView(@NonNull MspWebContract.IView view) {
        // The cast means the attached view must be an MspWebActivity, or a ClassCastException is
        // thrown.
        mspWebView = (MspWebActivity) view;
    }

    @Override
    @Nullable
    public MspWebActivity getIView() {
        return mspWebView;
    }

    @Override
    public Activity getActivity() {
        // Every method that needs the activity goes through here, so calling them before
        // attachIView or after detachIView throws IllegalStateException.
        if (getIView() == null) {
            throw new IllegalStateException("view who implements this interface must either be BaseActivity");
        }
        return getIView();
    }

    @Override
    public void detachIView() {
        if (mspWebView != null) {
            mspWebView = null;
        }
    }

    /**
     * Any exception while reading the script, adding assets or building the window returns false,
     * and then no window is made. The cookie is set and the window is added only after that
     * succeeds, and true is returned even when no view is attached.
     */
    @Override
    public boolean init(boolean isFromCashier, String authUrl) {
        try {
            jsTestScript = readAssetScript();
            addWebViewAssets();
            jsWebViewWindow = new JsWebViewWindow(getActivity());
            jsWebViewWindow.init(isFromCashier);
        } catch(Exception e) {
            LogUtil.printExceptionStackTrace(e);
            return false;
        }

        if(!TextUtils.isEmpty(cookieValue)) {
            // CookieSyncManager.getInstance needs createInstance to have run first. Syncing before
            // and after setCookie flushes the cookie store around the write.
            CookieSyncManager.createInstance(getActivity()).sync();
            CookieManager.getInstance().setCookie(authUrl, cookieValue);
            CookieSyncManager.getInstance().sync();
        }

        if (getIView() != null) {
            getIView().addViewToMainLayout(jsWebViewWindow);
        }
        return true;
    }

    /**
     * Reads the whole asset in 1 KB chunks. If the file cannot be opened the result is empty. A
     * read error is treated as end of stream, so a partial script can be returned. toString
     * decodes with the platform default charset.
     */
    private String readAssetScript() {
        int byteCount;
        InputStream is = null;
        try {
            is = getActivity().getAssets().open("jstest_v2.js");
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] buffer = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if(is != null) {
            while (true) {
                try {
                    byteCount = is.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    byteCount=0;
                }
                if (byteCount <= 0) break;
                baos.write(buffer, 0, byteCount);
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return baos.toString();
    }

    /**
     * Gets the hidden AssetManager.addAssetPath method by reflection. Any Throwable is only
     * printed, so on failure the activity's assets stay as they were.
     */
    private void addWebViewAssets() {
        try {
            Resources res = getActivity().getResources();
            AssetManager am = res.getAssets();
            Method addApk = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            invokeAddAssetPath(am, addApk);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Adds the system WebView package's resources to this activity's assets
    private void invokeAddAssetPath(AssetManager am, Method addApk) {


        // Only on API 21 and later. The system config string gives the WebView package name, its
        // package context gives the APK sourceDir, and that path is added to the activity's
        // assets. Every exception here is dropped silently.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Resources res=getActivity().getResources();
                int webViewId = res.getIdentifier("android:string/config_webViewPackageName", "string", "android");
                String webViewPkgName = res.getString(webViewId);

                Context webViewContext = getActivity().createPackageContext(webViewPkgName, 0);
                String filePath = webViewContext.getApplicationInfo().sourceDir;

                addApk.invoke(am, filePath);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void initWebUI(String method, String authUrl) {
        // setupWebView must come first, because it assigns webView, which setWebViewUA and the
        // loads below use.
        setupWebView();
        setWebViewUA();

        // An empty method means GET. The checks are case-sensitive, so "get" or any other value
        // loads nothing. POST is sent with a null body.
        if (TextUtils.isEmpty(method)) {
            webView.loadUrl(authUrl);
        } else {
            if (method.equals("GET")) {
                webView.loadUrl(authUrl);
            }

            if (method.equals("POST")) {
                webView.postUrl(authUrl, null);
            }
        }
    }

    /**
     * Binds fresh clients to whatever window jsWebViewWindow holds now. Push and pop call it again
     * so the new WebView gets the same handling, and the view's initUI is redone for that window.
     */
    private void setupWebView() {
        webView = jsWebViewWindow.getWebView();

        if(getIView() != null){
            getIView().initUI(jsWebViewWindow);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Passes the 0–100 load progress to the view, which decides what the progress
                // indicator shows.
                if(getIView() != null) {
                    getIView().setProgressVisibility(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The prompt is used as a data channel: onPageFinished prompts the page's HTML
                // wrapped in <head>…</head>. If the marker is there, the text after it, up to
                // "-->", is trimmed and becomes exitResult, and the activity finishes as a
                // success. Example: "<head><!-- sdk_result_code: abc --></head>" gives exitResult
                // "abc".
                if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                    int resultCodeIndex = message.indexOf("sdk_result_code:");
                    int end = message.indexOf("-->", resultCodeIndex);
                    // With no "-->" the result runs to the end of the message. For
                    // "<head>sdk_result_code: x</head>" that gives "x</head>".
                    if (end < 0) {
                        end = message.length();
                    }
                    exitResult = message.substring(resultCodeIndex + "sdk_result_code:".length(), end).trim();

                    finishActivity(true);
                }

                // Every prompt is cancelled and marked handled, so no prompt dialog ever appears,
                // whether or not it carried a result.
                result.cancel();
                return true;

            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Below API 19, handleH5Back cannot read a return value. It relies instead on the
                // ReferenceError logged when the page has no alipayjsbridgeH5BackAction, and this
                // handler then does the same fallback: go back in history, else finish if no
                // window is stacked, else pop a window.
                if(Build.VERSION.SDK_INT < 19) {
                    StatisticManager statisticManager = StatisticManager.getInstance(bizId);

                    String msg = consoleMessage.message();
                    if(msg.contains("Uncaught ReferenceError") && msg.contains("alipayjsbridgeH5BackAction")) {
                        if(webView.canGoBack()) {
                            if(statisticManager != null){
                                statisticManager.onWebViewEvent(false, "webonGoback");
                            }
                            webView.goBack();
                        } else if(windowStack == null || windowStack.isEmpty()) {
                            if(statisticManager != null) {
                                statisticManager.onWebViewEvent(false, "webonExit");
                            }
                            finishActivity(false);
                        } else {
                            popWebWindow();
                        }
                    }
                }

                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    // Shows the page title only when no custom title is set and the URL does not
                    // end with the title, so a bare URL-like title is skipped. Any exception is
                    // recorded as a "webErr" field error.
                    if(view != null && view.getUrl() != null && !view.getUrl().endsWith(title) && TextUtils.isEmpty(customTitle)) {
                        jsWebViewWindow.getTitleView().setText(title);
                    }
                } catch (Exception e) {
                    StatisticManager statisticManager = StatisticManager.getInstance(bizId);
                    if (statisticManager != null)
                        statisticManager.putFieldError("ex", "webErr", e);
                }

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true for every non-empty URL, so the WebView never navigates on its own.
                // Only an empty URL is left to the default handling.
                boolean handler = false;
                StatisticManager statisticManager = StatisticManager.getInstance(bizId);

                if (TextUtils.isEmpty(url)) {
                    /**
                     * null url
                     */
                    handler = false;
                } else if (url.startsWith("alipayjsbridge://")) {
                    /**
                     * h5 protocol url
                     */

                    String decodeUrl = null;
                    try {
                        decodeUrl = URLDecoder.decode(url, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(decodeUrl)) {
                        String functionName = decodeUrl.substring("alipayjsbridge://".length());
                        if (statisticManager != null)
                            statisticManager.onWebViewEvent(false, functionName);
                    }

                    handleJsBridgeUrl(url);
                    handler = true;
                } else if (TextUtils.equals(url, "sdklite://h5quit")) {
                    /**
                     * applet exit scheme --- sdklite
                     */

                    finishActivity(false);
                    handler = true;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    /**
                     * not navi to protocol link
                     */

                    view.loadUrl(url);
                    handler = true;
                } else { // other schemes are handed to the system
                    // Any other scheme is handed to the system with ACTION_VIEW. If no app can
                    // handle it, the error is only logged and the URL still counts as handled.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.printExceptionStackTrace(e);
                    }
                    handler = true;
                }

                return handler;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Order matters. The HTML prompt goes first so onJsPrompt can spot a result
                // marker, then the test script is injected, then the end-URL event and visibility
                // are handled, and last the page's h5PageFinished listener is fired.
                view.loadUrl("javascript:window.prompt('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                webView.loadUrl("javascript:" + jsTestScript);

                StatisticManager statisticManager = StatisticManager.getInstance(bizId);
                if (firstPageLoad && url.endsWith(endUrl)) {
                    if(statisticManager != null) {
                        statisticManager.onWebViewEvent(true, url);
                    }
                    firstPageLoad = false;
                }

                // After a failed load the WebView is hidden. The refresh view is shown in both
                // branches, so it stays available either way.
                if (loadError) {
                    webView.setVisibility(View.INVISIBLE);
                    jsWebViewWindow.getFreshView().setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    jsWebViewWindow.getFreshView().setVisibility(View.VISIBLE);
                }
                loadError = false;

                webView.loadUrl(String.format("javascript:window.AlipayJSBridge.callListener('%s','%s', '%s');",
                        "h5PageFinished", "", ""));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                StatisticManager statisticManager = StatisticManager.getInstance(bizId);

                // The field name is the WEB channel, an underscore and the error code, with the
                // failing URL as its value. The flag is acted on at the next onPageFinished.
                loadError = true;
                if (statisticManager != null){
                    statisticManager.putFieldError("ne", NetErrorException.Channel.WEB + "_" + errorCode, failingUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // On the normal path the error is recorded at once, and the load waits on the
                // handler until the user chooses in the dialog.
                if (sslProceed) {
                    handler.proceed();
                    sslProceed = false;
                } else {
                    // let the user decide whether to continue despite the certificate error
                    TaskHelper.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            SystemDefaultDialog.showDialog(
                                    getActivity(),
                                    "\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u53ef\u80fd\u5b58\u5728\u98ce\u9669\uff0c\u8bf7\u9009\u62e9\u662f\u5426\u7ee7\u7eed\uff1f", "\u7ee7\u7eed",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            sslProceed = false;
                                            handler.proceed();
                                            dialog.dismiss();
                                        }
                                    }, "\u9000\u51fa",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                            sslProceed = false;
                                            dialog.dismiss();
                                            getActivity().finish();
                                        }
                                    });

                        }
                    });
                    StatisticManager statisticManager = StatisticManager.getInstance(bizId);

                    if (statisticManager != null)
                        statisticManager.putFieldError("ne", NetErrorException.Channel.WEB + "_sslerr", String.valueOf(error));
                }
            }
        });
    }

    private void handleJsBridgeUrl(String url) {

        Uri uri = Uri.parse(url);
        String authority = uri.getAuthority();
        switch (authority) {
            case "onExit":
                exitResult = uri.getQueryParameter("result");
                finishActivity(TextUtils.equals("true", uri.getQueryParameter("bsucc")));
                break;

            case "onRefresh":
                webView.reload();
                break;

            case "onBack":
                onBack();
                break;

            case "callNativeFunc":
                handleJsBridgeCall(uri.getQueryParameter("func"), uri.getQueryParameter("cbId"), uri.getQueryParameter("data"));
                break;

            case "showBackButton":
                // The back button changes only when bshow is present; without it the visibility
                // stays as it was.
                if (uri.getQueryParameterNames().contains("bshow")) {
                    boolean bshow = TextUtils.equals("true", uri.getQueryParameter("bshow"));
                    jsWebViewWindow.getBackView().setVisibility(bshow ? View.VISIBLE : View.INVISIBLE);
                }
                break;

            case "setTitle":
                jsWebViewWindow.getTitleView().setText(uri.getQueryParameter("title"));
                break;

            case "onLoadJs":
                webView.loadUrl("javascript:" + jsTestScript);
                break;

            default:
                break;
        }
    }

    /**
     * data is parsed as JSON. A parse failure or null data gives an empty object, so lookups then
     * return null or false rather than throwing. For example, exit with no "success" key finishes
     * as a failure.
     */
    private void handleJsBridgeCall(String func, final String cbId, String data){
        JSONObject dataJson = null;
        try {
            dataJson = JSON.parseObject(data);
        } catch(Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }

        if(dataJson == null) {
            dataJson = new JSONObject();
        }

        switch(func) {
            case "exit":
                exitResult = dataJson.getString("result");
                finishActivity(dataJson.getBooleanValue("success"));
                break;

            case "back":
                onBack();
                break;

            case "refresh":
                webView.reload();
                break;

            case "title":
                if(dataJson.containsKey("title") && getIView() != null) {
                    getIView().setTitleText(dataJson.getString("title"));
                }
                break;

            case "backButton":
                // A missing "show" key means visible. Example: {"show":false} hides the button,
                // while {} shows it.
                boolean showBack = !dataJson.containsKey("show") || dataJson.getBoolean("show");
                jsWebViewWindow.getBackView().setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
                break;

            case "refreshButton":
                boolean showRefresh = !dataJson.containsKey("show") || dataJson.getBoolean("show");
                jsWebViewWindow.getFreshView().setVisibility(showRefresh ? View.VISIBLE : View.INVISIBLE);
                break;

            case "pushWindow":
                // pushWindow does nothing without a url; the title may be null.
                if(dataJson.getString("url") != null) {
                    pushWebWindow(dataJson.getString("url"), dataJson.getString("title"));
                }
                break;

            case "autoLogin":
                // autoLogin is skipped without a callback id, because the result can only be
                // delivered to that callback.
                if(!TextUtils.isEmpty(cbId)) {
                    runAutoLogin(cbId);
                }
                break;

            case "h5JsFuncCallback":
                // Only a "back" callback that reports "fail" goes on to the native back handling.
                if(TextUtils.equals(cbId, "back") && TextUtils.equals(dataJson.getString("success"), "fail")) {
                    handleH5Back();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs the blocking autoLogin off the UI thread, then passes the boolean as the text "true" or
     * "false" to the page callback named by cbId. evaluateJs moves the script back to the UI
     * thread.
     */
    private void runAutoLogin(final String cbId) {
        TaskHelper.execute(new Runnable() {
            @Override
            public void run() {
                boolean loginRet = PhoneCashierMspEngine.getMspWallet().autoLogin(bizId);
                String jsStr = "javascript:window.AlipayJSBridge.callBackFromNativeFunc('" + cbId + "','" + loginRet + "')";
                evaluateJs(jsStr, null);
            }
        });
    }

    private void evaluateJs(final String script, final ValueCallback<String> callback) {
        Activity activity = getIView();
        // Skipped when there is no script or the activity is gone or finishing, so late background
        // results are dropped.
        if (TextUtils.isEmpty(script) || activity == null || activity.isFinishing()) {
            return;
        }
        TaskHelper.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webView != null) {
                        // Below API 19 the script goes through loadUrl and the callback is never
                        // called. Any Throwable is recorded only by its class name.
                        if (Build.VERSION.SDK_INT < 19) {
                            webView.loadUrl(script);
                        } else {
                            webView.evaluateJavascript(script, callback);
                        }
                    }
                } catch(Throwable e) {
                    StatisticManager localStatisticManager = StatisticManager.getInstance(bizId);
                    if(localStatisticManager != null) {
                        localStatisticManager.putFieldError("ex", "webJsErr", e.getClass().getSimpleName());
                    }
                }
            }
        });
    }

    /**
     * Asks the page's alipayjsbridgeH5BackAction to handle back. On API 19 and later, the result
     * "true" means the page handled it. Any other result goes back in history if it can, else
     * finishes when no window is stacked, else pops one. Below API 19, onConsoleMessage handles
     * the fallback.
     */
    private void handleH5Back() {
        final StatisticManager statisticManager = StatisticManager.getInstance(bizId);
        if(statisticManager != null){
            statisticManager.onWebViewEvent(false, "webonBack");
        }

        if(Build.VERSION.SDK_INT < 19) {
            webView.loadUrl("javascript:alipayjsbridgeH5BackAction()");
        } else {
            webView.evaluateJavascript("javascript:alipayjsbridgeH5BackAction()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if("true".equals(s)) { // the page handled the back action itself
                    } else if(webView != null && webView.canGoBack()){
                        if(statisticManager != null){
                            statisticManager.onWebViewEvent(false, "webonGoback");
                        }
                        webView.goBack();
                    } else if(getActivity() != null && !getActivity().isFinishing()){
                        if(windowStack == null || windowStack.isEmpty()) {
                            if(statisticManager != null) {
                                statisticManager.onWebViewEvent(false, "webonExit");
                            }
                            finishActivity(false);
                        } else {
                            popWebWindow();
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds a token to the default user agent with the app package name, the package version from
     * GlobalHelper and a fixed SDK version. A Language part is added only if the string does not
     * already have one, so running this again does not add it twice.
     */
    @Override
    public void setWebViewUA() {
        String originUA = webView.getSettings().getUserAgentString();
        String subUA = originUA + " " + "AlipaySDK" + "(" + getActivity().getPackageName() + "/" + GlobalHelper.getInstance().getPackageVersion() + "/" + "10.8.20.4" + ")";
        if(!subUA.contains("Language/")){
            subUA = subUA + " Language/" + PhoneCashierMspEngine.getMspWallet().getAlipayLocaleDes();
        }
        webView.getSettings().setUserAgentString(subUA);
    }

    @Override
    public void notifyCaller() { // back to caller
        if (resultReceiver != null) {
            Bundle result = H5PayResult.toBundle(exitSuccess, exitResult);
            resultReceiver.send(0, result);
        }
    }

    @Override
    public void onBack() {
        if (finishOnBack) {
            getActivity().finish();
        } else {
            sendBackAction();
        }
    }

    /**
     * The listener in backJs decides what happens next, so this method does not navigate by
     * itself.
     */
    private void sendBackAction() {
        webView.loadUrl(backJs);
    }

    @Override
    public int getBizId() {
        return bizId;
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before destroy, and the field is cleared so the
        // delayed evaluateJs runnables find null and skip.
        if (webView != null) {
            webView.setDownloadListener(null);
            webView.removeAllViews();

            if (webView.getParent() != null)
                ((ViewGroup) webView.getParent()).removeView(webView);

            webView.destroy();
            webView = null;
        }

        // The stack is destroyed only when it still holds windows.
        if(windowStack != null && !windowStack.isEmpty()) {
            windowStack.destroy();
            windowStack = null;
        }

        // The caller is told last, after cleanup, so the result reflects the final exit state.
        if (notifyOnDestroy) {
            notifyCaller();
        }
    }

    /**
     * exitSuccess is recorded before finish, so notifyCaller in onDestroy reports it.
     */
    private void finishActivity(boolean succ) {
        exitSuccess = succ;
        getActivity().finish();
    }

    /**
     * The new window is built first; if that fails the method returns with the stack and screen
     * unchanged. The new window slides in, and only when the animation ends are the old window
     * removed, the current window swapped, the clients rebound, the URL loaded and the title set.
     */
    private void pushWebWindow(final String url, final String title) {
        final JsWebViewWindow newWebViewWindow;
        try {
            addWebViewAssets();
            newWebViewWindow = new JsWebViewWindow(getActivity());
            newWebViewWindow.init(notifyOnDestroy);
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
            return;
        }

        if(windowStack == null) {
            windowStack = new WebViewWindowStack();
        }
        // The current window is saved here so popWebWindow can bring it back later.
        windowStack.pushJsWebViewWindow(jsWebViewWindow);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alipay_right_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(getIView() != null) {
                    getIView().removeViewFromMainLayout(jsWebViewWindow);
                }
                jsWebViewWindow = newWebViewWindow;
                setupWebView();
                webView.loadUrl(url);

                if(!TextUtils.isEmpty(title) && getIView() != null) {
                    getIView().setTitleText(title);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The animation is set before the window is added to the layout, so it plays as the view
        // appears.
        newWebViewWindow.setAnimation(animation);

        if(getIView() != null) {
            getIView().addViewToMainLayout(newWebViewWindow);
        }
    }

    /**
     * Takes the saved window off the stack, then animates out, removes and destroys the current
     * window. The saved window is added back and its clients rebound; its WebView was only removed
     * from the layout, never destroyed, so this method does not reload it. With no stack, nothing
     * happens.
     */
    private void popWebWindow() {
        if(windowStack != null) {
            JsWebViewWindow fromWindow = (JsWebViewWindow) windowStack.popJsWebViewWindow();

            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alipay_right_out);
            jsWebViewWindow.setAnimation(animation);
            if(getIView() != null) {
                getIView().removeViewFromMainLayout(jsWebViewWindow);
            }
            jsWebViewWindow.destroy();

            if(getIView() != null) {
                getIView().addViewToMainLayout(fromWindow);
            }
            jsWebViewWindow = fromWindow;

            setupWebView();
        }

    }
}
