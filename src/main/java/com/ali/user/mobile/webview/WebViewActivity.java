/*
 * Shows a web page inside a title-bar screen and reports back to the caller when the page
 * navigates to the CALLBACK address. onCreate reads the token, URL and securityId from the
 * launching intent, appends the callback parameter to the URL, and builds the WebView. After the
 * layout is bound, init attaches that WebView, configures it, installs the chrome and navigation
 * clients, and loads the URL. Every navigation passes through overrideUrlLoading. A callback hit
 * either lets the page load or finishes with result code 258 and the query values as extras;
 * agreement links open in HtmlActivity, and all other links load in the same view.
 */
package com.ali.user.mobile.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.utils.BundleUtil;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.verify.Verifier;

import java.lang.reflect.Method;

@EActivity(resName = "aliuser_webview")
public class WebViewActivity extends BaseActivity {
    /**
     * Navigating to this address (scheme, host and path, compared by WebUrlHelper) is what ends
     * the screen with a result.
     */
    protected final static String CALLBACK = "https://www.wallet.example/webviewbridge";

    @ViewById(resName = "relativeLayout_webview")
    protected RelativeLayout mAPRelativeLayout;
    @ViewById(resName = "titleBar")
    protected AUTitleBar mAPTitleBar;

    protected WebView mWebView;
    protected WebUrlHelper urlHelper;
    String Tag = "WebViewActivity";
    protected String mUrl;
    protected String mSecurityId;
    protected String mToken;

    /**
     * When false, page titles are ignored and the title bar keeps its own text.
     */
    public boolean allowReadTitle = true;
    protected boolean mNick = false;
    /**
     * Set false once destruction has been attempted, so the WebView is torn down at most once.
     */
    private boolean isWebviewAlive=true;

    public WebViewActivity() {
        // Boolean.FALSE unboxes to false, so this body never runs; the same guard recurs in the
        // other constructors and initializers below.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToken=getIntent().getStringExtra("token");
        mUrl = getIntent().getStringExtra("UrlKey");
        // Must run before createWebView and init, since init loads whatever mUrl holds after this
        // step.
        mUrl=addCallBack(mUrl);
        mSecurityId = getIntent().getExtras().getString("securityId");
        urlHelper=new WebUrlHelper();
        createWebView();
    }

  @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always ends the screen with result code 0 rather than navigating back within
            // the page history.
            cancleOperation();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

   public void cancleOperation() {
        setResult(0);
        finish();
    }

    private boolean isProtocalUrl(String url) {
        return "http://ab.wallet.example/agreement/contract.htm".equals(url) || "http://www.shop.example/go/chn/member/agreement.php".equals(url);
    }
   public String addCallBack(String url) {
       if(url != null && url.indexOf(CALLBACK) < 0){
           if(url.indexOf("?")>-1){
               url=url+"&callback="+CALLBACK;
           }else{
               url=url+"?callback="+CALLBACK;
           }
       }
       return url;
    }

    /**
     * 创建webview
     */
    protected void createWebView() {
        // The WebView is only created here; it is added to the layout later by init, so this must
        // run before setContentView binds the views.
        mWebView = new WebView(WebViewActivity.this){
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                int action = event.getAction();
                if(action==MotionEvent.ACTION_DOWN){
                    // Passes the current scroll position as both the new and old values, so a
                    // scroll-change callback fires on each touch-down even when nothing moved.
                    onScrollChanged(mWebView.getScrollX(),mWebView.getScrollY(),mWebView.getScrollX(),mWebView.getScrollY());
                }
                return super.onTouchEvent(event);
            }
        };
        RelativeLayout.LayoutParams rllp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(rllp);
    }
   
    /**
     * 初始化控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    protected void init() {
        mAPRelativeLayout.addView(mWebView);
        mWebView.setVerticalScrollbarOverlay(true);//滚动条覆盖在内容之上
        initTitleBar(mUrl);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportMultipleWindows(false);                                                               //设置在webview中不可以弹出多窗口
        webSettings.setJavaScriptEnabled(true);                                                                     //设置webview可以加载js
        webSettings.setSavePassword(false);                                                                         //关闭webview中密码保存提示框
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);                                                //关闭webview中自动打开windows
        webSettings.setDomStorageEnabled(true);                                                                     //开启webview中DOM存储
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", 0).getPath());                 //设置缓存路径
        webSettings.setAllowFileAccess(true);                                                                       //设置允许访问文件数据
        webSettings.setAppCacheEnabled(true);                                                                       //设置支持缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);                                                         //设置加载进来的页面缓存

        webSettings.setBuiltInZoomControls(false);                                                                  //设置是否显示WebView缩放按钮
        //版本特性支持
        if (Build.VERSION.SDK_INT >= 7) {
            // Calls setDomStorageEnabled(true) a second time through reflection; a failure is only
            // logged and does not stop the page from loading.
            try {
                Method m = mWebView.getSettings().getClass().getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
                if (m != null) {
                    m.invoke(mWebView.getSettings(), new Object[]{true});
                }
            } catch (Exception e) {
                AliUserLog.e(Tag,"2.2 setDomStorageEnabled Failed!");
            }
        }

        // Both clients are installed before loadUrl, so the first navigation and the first title
        // already go through them.
        setWebChromClient();//mWebView.setWebChromeClient
        setWebViewClient();//mWebView.setWebViewClient
        webViewLoadUrl(mUrl);//mWebView.loadUrl

    }

    /**
     * 初始化返回按钮的监听
     */
    @AfterViews
    protected void initBackButton() {
    	mAPTitleBar.setBackButtonListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void onClick(View arg0) {
                cancleOperation();
            }
        });
    }

    /**
     * 初始化titleBar,设置关闭按钮的监听或隐藏关闭按钮
     */
    private void initTitleBar(String url) {
        // The close button is shown unless the app id matches the one checked here or the caller
        // passed ShowCloseButton=false (it defaults to true). Close calls finish without setting a
        // result, unlike the back paths.
        if (!AppIdDef.currentAppId().equals("TAOBAO") && (getIntent().getExtras().getBoolean("ShowCloseButton", true))) {
            mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        String.valueOf(Verifier.class);
                    }
                }

                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }else{
            mAPTitleBar.setGenericButtonVisiable(false);//不显示关闭时，就隐藏关闭按钮
        }

    }

    /**
     * 加载网页
     */
    private void webViewLoadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * webview设置watchChrom
     */
    private void setWebChromClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (allowReadTitle) {
                    // For the app id checked here, the page title becomes the back button's text
                    // unless mNick is set; in all other cases it fills the title text.
                    if (AppIdDef.currentAppId().equals("TAOBAO") && !mNick) {
                        mAPTitleBar.setBackButtonText(s);
                    } else {
                        mAPTitleBar.setTitleText(s);
                    }
                }

                super.onReceivedTitle(webView, s);

            }
        });
    }

    /**
     * webview设置watchClient
     */
    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Any exception from overrideUrlLoading leaves flag false, so the WebView then
                // loads the URL itself.
                super.shouldOverrideUrlLoading(webView, url);
                boolean flag=false;
                try{
                    flag= overrideUrlLoading(webView, url);
                }catch (Exception e){
                    AliUserLog.e(Tag,"webview内跳转地址有问题"+url);
                }
                return flag;
            }

            //证书校验出错时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                AliUserLog.e(Tag,"证书校验出错，已取消加载！");
                // Cancelling means a page with a certificate error is never shown.
                handler.cancel();
            }
        });
    }

    /**
     * 处理webview内的跳转地址
     */
    @SuppressLint("NewApi")
    protected boolean overrideUrlLoading(WebView webView, String url) {
        boolean result = false;
        if (urlHelper.checkWebviewBridge(url)) {
            // The callback's query string is turned into a Bundle; a null result is replaced with
            // an empty one, so the extras below are always set on a real Bundle.
            Bundle bundle = BundleUtil.serialBundle(Uri.parse(url).getQuery());
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (!TextUtils.isEmpty(mSecurityId)) {
                bundle.putString("securityId", mSecurityId);
            }
            final String action = bundle.getString("action");
            // A non-empty action other than "quit" returns false and lets the WebView load the
            // callback page normally. A missing action or "quit" finishes with code 258, and the
            // bundle is merged into the launching intent as the result data.
            if(!TextUtils.isEmpty(action) && !"quit".equals(action)){
                result = false;
            }else{
                setResult(258, getIntent().putExtras(bundle));
                finish();
                result = true;
            }

        } else if(isProtocalUrl(url)){

            Intent intent= new Intent();
            intent.setClass(this,HtmlActivity.class);
            intent.putExtra(HtmlActivity.URL, url);
            startActivity(intent);
            result = true;
        } else {
            // Returning true after loading manually keeps every ordinary link inside this same
            // WebView.
            webView.loadUrl(url);
            result = true;
        }

        return result;
    }

    /***************************
     * 内部类
     **********************************************************************************************************************/

    /**
     * 回调地址辅助类
     */
    public class WebUrlHelper {

        public WebUrlHelper() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        public boolean checkWebviewBridge(String url) {
            Uri uri = Uri.parse(url);
            Uri callback = Uri.parse(CALLBACK);
            // The query string is ignored, so a callback URL with any parameters matches. A URL
            // with no scheme or authority yields null from Uri, and equalsIgnoreCase(null) returns
            // false, so such URLs never match.
            return callback.getScheme().equalsIgnoreCase(uri.getScheme())
                    && callback.getAuthority().equalsIgnoreCase(uri.getAuthority())
                    && callback.getPath().equals(uri.getPath());
        }
    }

    @Override
    public void onDestroy() {
        if(isWebviewAlive){
            // Views are removed and hidden before destroy; any Throwable is printed, and the
            // finally block still marks the view as gone.
            try{
                mWebView.removeAllViews();
                mWebView.setVisibility(View.GONE);
                mWebView.destroy();
            }catch (Throwable e){
                //销毁时的异常也要抓住
                e.printStackTrace();
            }finally {
                isWebviewAlive=false;
            }
        }

        super.onDestroy();
    }
}
