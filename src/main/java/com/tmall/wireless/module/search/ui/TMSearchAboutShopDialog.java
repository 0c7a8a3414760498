/*
 * Shows a shop's introduction page in a dialog with a web view, loading the URL taken from the
 * given search data as soon as the dialog is built. The close button dismisses the dialog. The
 * enter-shop button passes event code 104 and the same search data to whatever listener was set.
 * Any page-load or SSL error closes the dialog and shows a short error toast.
 */
package com.tmall.wireless.module.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.ShopSearchDataObject;
import com.tmall.wireless.ui.widget.TMToast;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

/**
 * 了解该店铺弹窗
 */
public class TMSearchAboutShopDialog extends Dialog {

    public ShopSearchDataObject mSearchData;
    private WVUCWebView mWVUCWebView;
    private TextView mCloseButton;
    private TextView mEnterShopButton;
    public Context mAppContext;
    public ITMUIEventListener mEventListener;

    public TMSearchAboutShopDialog(Context context, ShopSearchDataObject searchData) {
        super(context);
        mAppContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.tm_search_view_know_about_shop_layout);
        mSearchData = searchData;
        mWVUCWebView = (WVUCWebView) findViewById(R.id.tm_search_know_about_shop_content);
        // The web client gets the application context, while mAppContext keeps the dialog's
        // original context for the error toasts.
        mWVUCWebView.setWebViewClient(new MyWebViewClient(context.getApplicationContext()));
        mCloseButton = (TextView) findViewById(R.id.tm_search_know_about_shop_dialog_close_btn);
        mEnterShopButton = (TextView) findViewById(R.id.tm_search_know_about_shop_dialog_enter_shop_btn);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mEnterShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setEventListener is called, tapping enter-shop does nothing; the dialog
                // stays open because this handler never dismisses it.
                if (mEventListener != null) {
                    mEventListener.onTrigger(104, mSearchData);
                }
            }
        });
        // Loading starts inside the constructor, so searchData and its shopIntroductionBean must
        // be non-null or construction throws a NullPointerException.
        mWVUCWebView.loadUrl(searchData.shopIntroductionBean.introductionUrl);
    }

    public void setEventListener(ITMUIEventListener listener) {
        mEventListener = listener;
    }

    private class MyWebViewClient extends WVUCWebViewClient {

        public MyWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // The base handler runs first, then the dialog closes instead of leaving the failed
            // page visible.
            dismiss();
            TMToast.makeText(mAppContext, R.string.tm_search_know_about_shop_show_error_tips, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // SSL failures follow the same path as load errors: the dialog closes and the same
            // error toast appears.
            dismiss();
            TMToast.makeText(mAppContext, R.string.tm_search_know_about_shop_show_error_tips, Toast.LENGTH_SHORT).show();
        }
    }
}
