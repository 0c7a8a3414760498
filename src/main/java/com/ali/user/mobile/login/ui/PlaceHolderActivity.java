/*
 * Hosts a login helper web page in a WebView and turns the page's navigation to a fixed callback
 * address into a token login. onCreate reads the URL, token, scene and other values from the
 * intent and appends the callback parameter to the URL. It builds the WebView before inflating the
 * layout, then wires the views, configures the WebView, installs both clients and loads the URL.
 * LoginWebViewClient routes each navigation to overrideUrlLoading, which reads an action from the
 * callback URL's query, runs doTokenLogin and then finishes the activity. The activity's
 * firstAlert and proceed fields hold the certificate dialog state between SSL errors, and the back
 * key and back button both close the activity with result 0.
 */
package com.ali.user.mobile.login.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.rpc.login.model.LoginReturnData;
import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.utils.BundleUtil;
import com.ali.user.mobile.utils.StringUtil;
import com.alibaba.analytics.utils.MapUtils;
import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Properties;

public class PlaceHolderActivity extends BaseActivity {

    /**
     * Used in two ways: addCallBack appends it as the callback query value, and WebUrlHelper
     * compares its host plus path against each navigation.
     */
    protected static final String            CALLBACK        = "https://www.alipay.com/webviewbridge";

    protected static final String            TOWINDVANE      = "aliusersdkwindvane=openwindvane";
    protected int                            WindVaneRequest = 0;

    public static String                     Tag             = "login.PlaceHolderActivity";

    /**
     * When false, page titles reported by LoginWebChromeClient are not copied into the title bar.
     */
    public boolean allowReadTitle = true;

    protected AUTitleBar              mAPTitleBar;
    protected RelativeLayout                mAPRelativeLayout;
    protected WVUCWebView                   mWebView;
    /**
     * URL that the title bar's right button opens in a new instance of this activity.
     */
    public  String                     mHelperUrl;
    protected boolean                       mNick           = false;
    protected ProgressBar                   mProgressBar;
    protected String                        mLoginType;

    /**
     * Makes the WebView teardown in onDestroy run at most once; it is cleared in a finally block,
     * so it is cleared even if destroy throws.
     */
    private boolean                         isWebviewAlive  = true;

    protected String                        mUrl;
    protected String                        mToken;
    protected String                        mSecurityId;
    protected String                        mLoginId;
    protected String                        mScene;
    protected boolean                       isFromAccount;
    protected WebUrlHelper                  urlHelper;
    private LoginParam                      ssoLoginParam;

    /**
     * Certificate dialog state read and written by LoginWebViewClient. firstAlert starts true so
     * the first SSL error shows the dialog, and proceed holds the answer to the most recent
     * dialog.
     */
    public boolean firstAlert = true;
    public boolean proceed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If any read here throws, for example the loginParam extra failing the cast, the
        // exception is printed and the remaining fields keep their defaults; the view setup below
        // still runs.
        try {
            Intent mIntent = getIntent();
            mToken = mIntent.getStringExtra("UrlToken");
            mUrl = mIntent.getStringExtra("UrlKey");
            // 判断url是否有callback回调，没有则加上，有则跳过
            mUrl = addCallBack(mUrl);
            mSecurityId = mIntent.getStringExtra("securityId");
            mLoginId = mIntent.getStringExtra("UrlLoginId");
            mScene = mIntent.getStringExtra("UrlScene");
            isFromAccount = mIntent.getBooleanExtra("UrlFromAccount", false);
            mLoginType = mIntent.getStringExtra("UrlLoginType");
            ssoLoginParam = (LoginParam) mIntent.getSerializableExtra("loginParam");
        } catch (Exception e) {
            e.printStackTrace();
        }
        urlHelper = new WebUrlHelper();
        // The WebView must exist before afterSetContentView, because init adds mWebView to the
        // layout. afterSetContentView must run after setContentView, because it looks its views up
        // by id.
        createWebView();
        setContentView(R.layout.aliuser_webview);
        afterSetContentView();
    }

    public AUTitleBar getmAPTitleBar() {
        return this.mAPTitleBar;
    }

    public class WebUrlHelper{
        /**
         * Compares only authority plus path, so scheme, query and fragment are ignored. An http
         * URL with the callback's host and path followed by ?action=quit matches. A URL with no
         * authority builds the string "null" plus its path, which does not match.
         */
        public boolean checkWebviewBridge(String url) {
            Uri uri = Uri.parse(url);
            String targetUrl;
            String hostUrl = uri.getAuthority();
            String pathUrl = uri.getPath();

            targetUrl = hostUrl + pathUrl;

            Uri callbackUri = Uri.parse(CALLBACK);
            if (TextUtils.equals(targetUrl, callbackUri.getAuthority() + callbackUri.getPath())) {
                return true;
            }
            return false;
        }
    }

    private void afterSetContentView() {
        mAPTitleBar = (AUTitleBar) findViewById(R.id.titleBar);

        // The reload button listener is only attached on API 17 and above; on older versions the
        // right button does nothing here.
        if (Build.VERSION.SDK_INT >= 17) {
            mAPTitleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    //重载
                    Intent overLoadIntent = new Intent(PlaceHolderActivity.this
                            , PlaceHolderActivity.class);
                    overLoadIntent.putExtra("UrlKey", mHelperUrl);
                    PlaceHolderActivity.this.startActivity(overLoadIntent);
                }
            });
        }

        mAPRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout_webview);

        mProgressBar = (ProgressBar) findViewById(R.id.web_progress_bar);

        init();
        initBackButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is always consumed here and cancels the activity; it never navigates back inside
        // the WebView's history.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            ret = true;
            cancleOperation();
        }else{
            ret = super.onKeyDown(keyCode, event);
        }
        return  ret;
    }

    public void cancleOperation(){
        // 0 is Activity.RESULT_CANCELED.
        setResult(0);
        finish();
    }
    private boolean isProtocalUrl(String url) {
        return url.startsWith("http://ab.alipay.com/agreement/contract.htm")
                || url.startsWith("http://www.taobao.com/go/chn/member/agreement.php");
    }

    /**
     * 添加webviewbridge到h5,给h5调回客户端接口的唯一标识
     * @param url
     * @return
     */
    public String addCallBack(String url) {
        if (null != url && url.indexOf(CALLBACK) < 0) {
            url = url.indexOf("?") >= 0 ? (url + "&callback=" + CALLBACK) : (url + "?callback="
                    + CALLBACK);
        } else {
            return url;
        }
        return url;
    }

    protected void createWebView() {
        mWebView = new WVUCWebView(PlaceHolderActivity.this);
        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    protected void init() {
        // Requires afterSetContentView to have found mAPRelativeLayout and createWebView to have
        // built mWebView; otherwise this throws a NullPointerException.
        mAPRelativeLayout.addView(mWebView);
        mWebView.setVerticalScrollbarOverlay(true);
        initTitleBar(mUrl);

        final WebSettings webSettings =  mWebView.getSettings();

        // With multiple windows off and automatic window opening disabled, script calls that would
        // open a new window do not create one.
        webSettings.setSupportMultipleWindows(false);

        webSettings.setJavaScriptEnabled(true);

        webSettings.setSavePassword(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        webSettings.setDomStorageEnabled(true);

        // Cache files go into an app-private directory named "cache" under the application's data
        // directory.
        webSettings.setAppCachePath(this.getApplicationContext().
                getDir("cache", Context.MODE_PRIVATE).getPath());

        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置缩放工具
        webSettings.setBuiltInZoomControls(false);
        // 通过反射再次开启DOM存储
        if (Build.VERSION.SDK_INT >= 7) {
            // getMethod throws NoSuchMethodException rather than returning null, so a missing
            // method lands in the catch block and is only logged.
            try {
                Method m = mWebView.getSettings().getClass().
                        getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
                if (m != null) {
                    m.invoke(mWebView.getSettings(), new Object[]{Boolean.valueOf(true)});
                }
            } catch (Exception e) {
                AliUserLog.e(Tag, "2.2 setDomStorageEnabled Failed!", e);
            }
        }

        // Both clients are installed before the first loadUrl, so the initial navigation already
        // passes through LoginWebViewClient.
        setWebChromClient();
        setWebViewClient();

        // 移除系统注入的JS接口
        try {
            // Any exception from these removals is printed and the page still loads.
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty URL leaves the WebView blank, and nothing else closes the activity.
        webViewLoadUrl(mUrl);
    }

    protected void initBackButton() {
        mAPTitleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOperation();
            }
        });
    }

    private void initTitleBar(String mUrl) {
        mAPTitleBar.setGenericButtonVisiable(false);
    }

    private void webViewLoadUrl(String mUrl) {
        if(!TextUtils.isEmpty(mUrl)){
            mWebView.loadUrl(mUrl);
        }
    }
    private void setWebChromClient(){
        mWebView.setWebChromeClient(new LoginWebChromeClient(this));
    }

    private void setWebViewClient(){
        mWebView.setWebViewClient(new LoginWebViewClient(this));
    }

    /**
     * Holds the activity only weakly, so a client that outlives the activity does not keep it in
     * memory. Each callback checks for a null referent before touching it.
     */
    static class LoginWebViewClient  extends WVUCWebViewClient {

        WeakReference<PlaceHolderActivity> reference;

        public LoginWebViewClient(PlaceHolderActivity placeHolderActivity) {
            super(placeHolderActivity);
            reference = new WeakReference<>(placeHolderActivity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean loadingResult = false;
            // If the activity has been collected, or overrideUrlLoading throws, loadingResult
            // stays false and the base client decides.
            PlaceHolderActivity helperActivity = reference.get();
            if (helperActivity != null) {
                try {
                    loadingResult = helperActivity.overrideUrlLoading(webView, url);
                } catch (Exception e) {
                    AliUserLog.e("PlaceHolderActivity", "webview内跳转地址有问题" + url, e);
                }
            }
            if (!loadingResult) {
                loadingResult = super.shouldOverrideUrlLoading(webView, url);
            }
            return loadingResult;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AliUserLog.e("PlaceHolderActivity", "已忽略证书校验的错误！");
            Properties errorPro = new Properties();
            if (view.getUrl() != null){
                errorPro.setProperty("url", view.getUrl());
            }
            if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getAppkey())) {
                errorPro.setProperty("appName", DataProviderFactory.getDataProvider().getAppkey());
            }
            UTHitBuilders.UTCustomHitBuilder utCustomHitBuilder = new UTHitBuilders.UTCustomHitBuilder("Event_ReceivedSslError");
            utCustomHitBuilder.setProperties(MapUtils.convertPropertiesToMap(errorPro));
            UTAnalytics.getInstance().getDefaultTracker().send(utCustomHitBuilder.build());

            final PlaceHolderActivity activity = reference.get();
            // The dialog is shown when the activity is gone, on the first error, or when the
            // previous answer was confirm. After a cancel, later errors fall through to the base
            // client's handling.
            if (activity == null || activity.firstAlert || activity.proceed) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                String message = view.getContext().getResources().getString(R.string.ssl_error_info);
                builder.setPositiveButton(view.getContext().getResources().getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Confirm lets the load continue and records proceed, so the next
                                // SSL error shows the dialog again. Cancel clears proceed, so
                                // later errors skip the dialog.
                                handler.proceed();
                                if (activity != null) {
                                    activity.proceed = true;
                                }
                            }
                        });
                builder.setNeutralButton(view.getContext().getResources().getString(R.string.confirm_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                handler.cancel();
                                if (activity != null) {
                                    activity.proceed = false;
                                }
                            }
                        });
                try {
                    AlertDialog ad = builder.create();
                    ad.setTitle(view.getContext().getResources().getString(R.string.ssl_error_title));
                    ad.setMessage(message);
                    ad.show();
                    // firstAlert is cleared only after show succeeds; if creating or showing the
                    // dialog throws, the next error still counts as the first.
                    if (activity != null) {
                        activity.firstAlert = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (activity.proceed) {
                    handler.proceed();
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap icon) {
            PlaceHolderActivity helperActivity = reference.get();
            if (helperActivity != null) {
                // Hides the title bar's switch container at the start of each page load.
                helperActivity.mAPTitleBar.setSwitchContainerVisiable(false);
            }
            super.onPageStarted(webview, url, icon);
        }

        @Override
        public void onPageFinished(WebView webview, String url) {

            if (Debuggable.isDebug())
                AliUserLog.d(Tag, "url= onPageFinished " + url);

            if (Build.VERSION.SDK_INT >= 17) {

                if (Debuggable.isDebug())
                    AliUserLog.d(Tag, "url= onPageFinished load url" + url);
                // Reads the value of the page's hidden input with id aliusersdkHelperURL, or null
                // if it is absent, and hands it to window.HelperPageHandler.setUrl. The script's
                // try/catch swallows errors, including a missing handler object.
                webview.loadUrl("javascript:try{var hideUrlInput = document.getElementById('aliusersdkHelperURL'); if (hideUrlInput != null) window.HelperPageHandler.setUrl(hideUrlInput.value);else window.HelperPageHandler.setUrl(null);}catch(e){}");
            }

            PlaceHolderActivity helperActivity = reference.get();
            // The progress bar is hidden after every finished page, including redirects.
            if (helperActivity != null && helperActivity.mProgressBar != null) {
                helperActivity.mProgressBar.setVisibility(View.GONE);
            }
            super.onPageFinished(webview, url);
        }
    }

    /**
     * Holds the activity weakly for the same reason as LoginWebViewClient.
     */
    static class LoginWebChromeClient extends WVUCWebChromeClient {

        WeakReference<PlaceHolderActivity> reference;

        public LoginWebChromeClient(PlaceHolderActivity placeHolderActivity) {
            super(placeHolderActivity);
            reference = new WeakReference<>(placeHolderActivity);
        }

        @Override
        public void onReceivedTitle(WebView view, String title){
            // 允许读取标题时才设定Title
            PlaceHolderActivity helperActivity = reference.get();
            if (helperActivity != null && helperActivity.allowReadTitle) {
                helperActivity.mAPTitleBar.setTitleText(title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result){
            // Prompts are passed straight to the base client with no handling here.
            return super.onJsPrompt(view,url,message,defaultValue,result);
        }
    }

    /**
     * Passes the Class object as the receiver, which is ignored for static methods. Returns null
     * when the method is null or the call throws. The cast is unchecked, so a wrong T only fails
     * where the caller assigns the result.
     */
    public static  <T> T invokeMethod(final Class<?> configCls, final Method method, final Object... args) {
        if (null != method) {
            try {
                return (T) method.invoke(configCls, args);
            } catch (Exception e) {
                AliUserLog.e(Tag, "invokeMethod error", e);
            }
        }
        return null;
    }
    private void  resetLoginFlag(){
        try{
            // The class is looked up by name at run time; if it is absent, the exception is
            // printed and no flag is reset.
            Class<?> loginStatusClass = Class.forName("com.taobao.login4android.constants.LoginStatus");
            Method method = loginStatusClass.getDeclaredMethod("resetLoginFlag");
            invokeMethod(loginStatusClass,method);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    protected boolean overrideUrlLoading(WebView webView, String url) {
        boolean result = true;
        Uri uri = Uri.parse(url);
        Bundle inBundle = BundleUtil.serialBundle(uri.getQuery());
        if (null == inBundle) {
            inBundle = new Bundle();
        }
        if (url.startsWith("sms:")) {
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (Exception e) {
                AliUserLog.e("PlaceHolderActivity", "sms exception" + url);
            }
        } else if (urlHelper.checkWebviewBridge(url)) {

            if (!TextUtils.isEmpty(mSecurityId)) {
                inBundle.putString("securityId", mSecurityId);
            }

            String action = inBundle.getString("action");
            String h5token = inBundle.getString("token");

            // No action or "quit" logs in with the token from the intent. "relogin" and
            // "continueLogin" use the same token and also pass the raw query; for
            // "...webviewbridge?action=relogin&x=1" that query is "action=relogin&x=1".
            // "mobile_confirm_login" and "trustLogin" use the token taken from the URL's own query
            // instead.
            if (TextUtils.isEmpty(action) || "quit".equals(action)) {
                LoginParam loginParam = new LoginParam();
                loginParam.token = mToken;
                loginParam.scene = mScene;
                doTokenLogin(loginParam);

            } else if ("relogin".equals(action)) {

                LoginParam loginParam = new LoginParam();
                loginParam.scene = mScene;
                loginParam.token = mToken;
                loginParam.h5QueryString = uri.getQuery();
                doTokenLogin(loginParam);

            } else if ("mobile_confirm_login".equals(action)) {
                LoginParam loginParam = new LoginParam();
                loginParam.token = h5token;
                loginParam.scene = mScene;
                doTokenLogin(loginParam);

            } else if ("trustLogin".equals(action)) {
                //trust login
                LoginParam loginParam = new LoginParam();
                loginParam.scene = mScene;
                loginParam.token = h5token;
                doTokenLogin(loginParam);
            } else if (StringUtil.equals("continueLogin", action)) {
                LoginParam loginParam = new LoginParam();
                loginParam.token = mToken;
                loginParam.scene = mScene;
                loginParam.h5QueryString = uri.getQuery();
                doTokenLogin(loginParam);
            } else {
                result = false;
            }
        }else {
            result = false;
        }
        return result;
    }

    /**
     * Calls the login service synchronously on the calling thread, which here is the WebView
     * navigation callback. Only a non-null response with a non-null returnValue and code 3000
     * saves the login data, through reflection; any other result or exception resets the login
     * flag. The finally block finishes the activity in every case.
     */
    private void doTokenLogin(final LoginParam loginParam){
        try{
            final MtopMloginServiceLoginResponseData responseData = UserLoginServiceImpl.getInstance(). loginByToken(loginParam);
            if (responseData != null
                    && responseData.returnValue != null
                    && responseData.code == 3000) {
                Class<?> LoginStatusClass = Class.forName("com.taobao.login4android.login.LoginResultHelper");
                Method saveLoginData = LoginStatusClass.getDeclaredMethod("saveLoginData", LoginReturnData.class);
                invokeMethod(LoginStatusClass, saveLoginData, responseData.returnValue);
            } else {
                AliUserLog.e(Tag, "token login fail ");
                resetLoginFlag();
            }
        }catch (Exception e){
            resetLoginFlag();
            e.printStackTrace();
        }finally {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatches on resultCode, not requestCode. RESULT_OK and unknown codes are forwarded to
        // the WebView. 720 loads the URL from the "windvane" extra, and an empty value loads
        // nothing. 721 closes this activity. The superclass is called after every case.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (null != mWebView) {
                    mWebView.onActivityResult(requestCode,resultCode,intent);
                }
                break;
            case 720: {
                // 回调H5页面
                webViewLoadUrl(intent.getStringExtra("windvane"));
            }
            break;
            case 721:
                finish();
                break;

            default:
                if (null != mWebView) {
                    mWebView.onActivityResult(requestCode,resultCode,intent);
                }
                break;
        }
        if (Debuggable.isDebug()) {
            AliUserLog.d(Tag, "call onActivityResult");
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // 释放WebView控件
        if (isWebviewAlive) {
            try {
                mAPRelativeLayout.removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.setVisibility(View.GONE);
                mWebView.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                isWebviewAlive = false;
            }
        }
        // Runs on every destroy, so the login flag is reset after a successful token login too.
        resetLoginFlag();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // WebView pause and resume follow the activity lifecycle; the null checks cover an
        // activity whose setup did not reach createWebView.
        if (null != mWebView) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != mWebView) {
            mWebView.onResume();
        }
        super.onResume();
    }
}
